/*
 * Holds a response made of a status code, a success flag, two untyped fields and a nested DataBean
 * record; every member is a plain getter or setter.
 */
package com.zenmerio.android.Bean;

public class UpDateBean {

    private int code;
    private boolean success;
    /**
     * jpush and errormsg are typed Object, so whatever was assigned comes back as Object and
     * callers must check and cast it.
     */
    private Object jpush;
    private Object errormsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getJpush() {
        return jpush;
    }

    public void setJpush(Object jpush) {
        this.jpush = jpush;
    }

    public Object getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(Object errormsg) {
        this.errormsg = errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so a DataBean can be created and filled without an UpDateBean.
     */
    public static class DataBean {

        /**
         * $id is a legal Java identifier; its accessors are get$id and set$id.
         */
        private String $id;
        private int Id;
        private String UpdateContent;
        private String RecentUpdateContent;
        /**
         * IsForceUpdate and Frequency are ints whose setters accept any value.
         */
        private int IsForceUpdate;
        private int Frequency;
        /**
         * Version is text: String.compareTo orders it character by character, so "1.10" sorts
         * before "1.9".
         */
        private String Version;
        private int AppType;
        /**
         * Kept as text, with no parsing here.
         */
        private String CreateTime;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public int getId() {
            return Id;
        }

        /**
         * Parameters share the field names, so this. is required; without it each setter would
         * assign the parameter to itself and leave the field unchanged.
         */
        public void setId(int Id) {
            this.Id = Id;
        }

        public String getUpdateContent() {
            return UpdateContent;
        }

        public void setUpdateContent(String UpdateContent) {
            this.UpdateContent = UpdateContent;
        }

        public String getRecentUpdateContent() {
            return RecentUpdateContent;
        }

        public void setRecentUpdateContent(String RecentUpdateContent) {
            this.RecentUpdateContent = RecentUpdateContent;
        }

        public int getIsForceUpdate() {
            return IsForceUpdate;
        }

        public void setIsForceUpdate(int IsForceUpdate) {
            this.IsForceUpdate = IsForceUpdate;
        }

        public int getFrequency() {
            return Frequency;
        }

        public void setFrequency(int Frequency) {
            this.Frequency = Frequency;
        }

        public String getVersion() {
            return Version;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }

        public int getAppType() {
            return AppType;
        }

        public void setAppType(int AppType) {
            this.AppType = AppType;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
