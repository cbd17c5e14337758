package com.obsatro.online.sdk.search.data.poicategories;

import java.io.Serializable;
import java.util.List;

/** POI categories represent a subject that is associated with a point, usually a small business. */
public class PoiCategory implements Serializable {

    /**
     * Changing this value stops previously serialized categories from being read back.
     */
    private static final long serialVersionUID = 4040773769401282613L;

    @Override
    public String toString() {
        // Recurses through children, so the output covers the whole subtree. It relies on children
        // forming a tree; a category reachable from its own children would recurse without end.
        return "PoiCategory(" +
                "id=" + getId() +
                ", name=" + getName() +
                ", children=" + getChildren() +
                ", synonyms=" + getSynonyms() +
                ")";
    }

    /**
     * Leaves id 0 and name, children and synonyms null.
     */
    public PoiCategory() {}

    /**
     * Stores both lists as given, with no copy or null check. A null children list is not the
     * empty list that the field comment treats as a leaf.
     */
    public PoiCategory(long id, String name, List<PoiCategory> children, List<String> synonyms) {
        this.id = id;
        this.name = name;
        this.children = children;
        this.synonyms = synonyms;
    }

    /** Unique ID of the POI category, no two categories will share the same ID. */
    private long id;

    /** Name of the POI category in English. */
    private String name;

    /**
     * Child POI categories who's parent is this POI category. If this list is empty, it is a leaf
     * of the tree. Otherwise it is a child of the POI categories listed.
     */
    private List<PoiCategory> children;
    /** Synonyms or alternative words in English for the POI category. */
    private List<String> synonyms;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Child POI categories who's parent is this POI category. If this list is empty, it is a leaf
     * of the tree. Otherwise it is a child of the POI categories listed.
     */
    public List<PoiCategory> getChildren() {
        return children;
    }

    public List<String> getSynonyms() {
        return synonyms;
    }
}
