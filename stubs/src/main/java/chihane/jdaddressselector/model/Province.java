/*
 * Stand-in for the JD-style address selector (chihane.jdaddressselector): a picked Province.
 */
package chihane.jdaddressselector.model;

public class Province {
    public String name;
}
