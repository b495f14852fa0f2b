/*
 * Stand-in for the JD-style address selector (chihane.jdaddressselector): a picked City.
 */
package chihane.jdaddressselector.model;

public class City {
    public String name;
}
