/*
 * Plain holder pairing an integer id with a name.
 */
package com.melnelia.kinshipmachine.ui.mine.model;

public class MapType {
    public int id;
    public String name;
}
