/*
 * Stand-in for the JD-style address selector (chihane.jdaddressselector): a picked County.
 */
package chihane.jdaddressselector.model;

public class County {
    public String name;
}
