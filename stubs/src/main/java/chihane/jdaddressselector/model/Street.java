/*
 * Stand-in for the JD-style address selector (chihane.jdaddressselector): a picked Street.
 */
package chihane.jdaddressselector.model;

public class Street {
    public String name;
}
