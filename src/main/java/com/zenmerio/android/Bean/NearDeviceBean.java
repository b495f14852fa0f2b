/*
 * Mutable holder for one device record: each private field has a getter and setter that read or
 * assign it directly, with no checks or conversions. There is no declared constructor, so a new
 * instance has every number at 0 and every string at null until a setter runs. Yes/no style values
 * are kept as ints, so the type alone allows any int there.
 */
package com.zenmerio.android.Bean;

public class NearDeviceBean {

    private int Id;
    private String Number;
    private String DeviceNo;
    private int MerchantId;
    private int AgentId;
    private String AgentName;
    private int AreaAgentId;
    private String AreaAgentName;
    private String MerchantName;
    private String Name;
    private int Online;
    private String Country;
    private String Province;
    private String City;
    private String Area;
    private String InstallAddress;
    private int PerHour;
    private String Installer;
    /**
     * InstallTime and SyncTime are longs, so values above 2147483647 fit here, unlike in the int
     * fields.
     */
    private long InstallTime;
    private String Mobile;
    private String Contact;
    /**
     * float: a decimal such as 0.1 is stored as the nearest binary value, about 0.100000001.
     */
    private float Money;
    private long SyncTime;
    private String Version;
    private int IsRefunDable;
    private int FreeCancelTime;
    /**
     * Coordinates are strings; numeric use needs parsing, e.g. Double.parseDouble, which throws on
     * null or on text that is not a number.
     */
    private String DeviceLongitude;
    private String DeviceLatitude;
    private int IsAlipayPartner;
    private int AlipayActivate;
    private int IsIot;
    private int Port;
    /**
     * Lower-case first letter, unlike most fields; its accessors are still getIsFavorites and
     * setIsFavorites.
     */
    private int isFavorites;
    private int DeviceType;
    private int IsAppInstalled;
    private int du;
    private int sumways;
    private int TotalWays;
    private String Signals;
    private int Restart;
    private int VifiOk;
    /**
     * Plain text; setIp stores it with no format check.
     */
    private String ip;
    /**
     * An int, so a caller that computes a fractional distance must round or cast it before
     * setDistance.
     */
    private int distance;//距离

    public int getAreaAgentId() {
        return AreaAgentId;
    }

    public void setAreaAgentId(int areaAgentId) {
        AreaAgentId = areaAgentId;
    }

    public String getInstallAddress() {
        return InstallAddress;
    }

    public void setInstallAddress(String installAddress) {
        InstallAddress = installAddress;
    }

    /**
     * Returns 0 until setDistance is called.
     */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getInstallTime() {
        return InstallTime;
    }

    public void setInstallTime(long installTime) {
        InstallTime = installTime;
    }

    public String getInstaller() {
        return Installer;
    }

    public void setInstaller(String installer) {
        Installer = installer;
    }

    public int getPort() {
        return Port;
    }

    public void setPort(int port) {
        Port = port;
    }

    public int getMerchantId() {
        return MerchantId;
    }

    public void setMerchantId(int merchantId) {
        MerchantId = merchantId;
    }

    public long getSyncTime() {
        return SyncTime;
    }

    public void setSyncTime(long syncTime) {
        SyncTime = syncTime;
    }

    public int getRestart() {
        return Restart;
    }

    public void setRestart(int restart) {
        Restart = restart;
    }

    public String getDeviceLongitude() {
        return DeviceLongitude;
    }

    public void setDeviceLongitude(String deviceLongitude) {
        DeviceLongitude = deviceLongitude;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public float getMoney() {
        return Money;
    }

    public void setMoney(float money) {
        Money = money;
    }

    public int getIsAppInstalled() {
        return IsAppInstalled;
    }

    public void setIsAppInstalled(int isAppInstalled) {
        IsAppInstalled = isAppInstalled;
    }

    public int getDu() {
        return du;
    }

    public void setDu(int du) {
        this.du = du;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String number) {
        Number = number;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String merchantName) {
        MerchantName = merchantName;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    /**
     * Like the other flag getters, returns the raw int, so callers compare it to a value rather
     * than test it as a boolean.
     */
    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }

    public int getAgentId() {
        return AgentId;
    }

    public void setAgentId(int agentId) {
        AgentId = agentId;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String agentName) {
        AgentName = agentName;
    }

    public String getSignals() {
        return Signals;
    }

    public void setSignals(String signals) {
        Signals = signals;
    }

    public int getIsAlipayPartner() {
        return IsAlipayPartner;
    }

    public void setIsAlipayPartner(int isAlipayPartner) {
        IsAlipayPartner = isAlipayPartner;
    }

    public int getIsIot() {
        return IsIot;
    }

    public void setIsIot(int isIot) {
        IsIot = isIot;
    }

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String deviceNo) {
        DeviceNo = deviceNo;
    }

    /**
     * Accessor names keep the field's capital D, getIsRefunDable and setIsRefunDable, so callers
     * must use that spelling.
     */
    public int getIsRefunDable() {
        return IsRefunDable;
    }

    public void setIsRefunDable(int isRefunDable) {
        IsRefunDable = isRefunDable;
    }

    public int getFreeCancelTime() {
        return FreeCancelTime;
    }

    public void setFreeCancelTime(int freeCancelTime) {
        FreeCancelTime = freeCancelTime;
    }

    public int getTotalWays() {
        return TotalWays;
    }

    public void setTotalWays(int totalWays) {
        TotalWays = totalWays;
    }

    public int getSumways() {
        return sumways;
    }

    public void setSumways(int sumways) {
        this.sumways = sumways;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getAlipayActivate() {
        return AlipayActivate;
    }

    public void setAlipayActivate(int alipayActivate) {
        AlipayActivate = alipayActivate;
    }

    public int getVifiOk() {
        return VifiOk;
    }

    public void setVifiOk(int vifiOk) {
        VifiOk = vifiOk;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getProvince() {
        return Province;
    }

    public void setProvince(String province) {
        Province = province;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public int getPerHour() {
        return PerHour;
    }

    public void setPerHour(int perHour) {
        PerHour = perHour;
    }

    public String getDeviceLatitude() {
        return DeviceLatitude;
    }

    public void setDeviceLatitude(String deviceLatitude) {
        DeviceLatitude = deviceLatitude;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getAreaAgentName() {
        return AreaAgentName;
    }

    public void setAreaAgentName(String areaAgentName) {
        AreaAgentName = areaAgentName;
    }

    /**
     * Id is 0 when never set, so 0 alone cannot tell an unset record from one whose id is 0.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    /**
     * Online is an int like the other yes/no fields; setOnline stores any value given.
     */
    public int getOnline() {
        return Online;
    }

    public void setOnline(int online) {
        Online = online;
    }
}
