/*
 * Fixture parameter type with two private fields, sku and quantity.
 */
package cn.nortalin.servicedoc.example;

public class OrderLine {

    private String sku;
    private int quantity;
}
