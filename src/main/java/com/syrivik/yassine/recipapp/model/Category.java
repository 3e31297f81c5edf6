/*
 * Serves both as the Jackson form of one category and as a row of the Room table Category. Each
 * JSON key maps onto the field of the same name. Room reads and writes the private fields through
 * their getter and setter pairs.
 */
package com.syrivik.yassine.recipapp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A meal category, stored in Room by its id so the tabs can be built without a fetch.
 */
@Entity(tableName = "Category")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idCategory",
        "strCategory",
        "strCategoryThumb",
        "strCategoryDescription"
})
public class Category {

    // Room needs a primary key of a non-primitive type to be non-null, hence @NonNull. Storing a
    // category whose id is already in the table conflicts with that row, and the outcome depends
    // on the DAO's insert strategy.
    @PrimaryKey
    @NonNull
    @JsonProperty("idCategory")
    private String idCategory;

    // Null when the key is missing from the JSON. Under NON_NULL, a null field is also left out
    // when the object is written back to JSON.
    @JsonProperty("strCategory")
    private String strCategory;

    @JsonProperty("strCategoryThumb")
    private String strCategoryThumb;

    @JsonProperty("strCategoryDescription")
    private String strCategoryDescription;

    // The getter and setter pairs carry the same @JsonProperty names as the fields, so Jackson may
    // use either the field or the accessors and both stay consistent.
    @JsonProperty("idCategory")
    public String getIdCategory() {
        return idCategory;
    }

    @JsonProperty("idCategory")
    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    @JsonProperty("strCategory")
    public String getStrCategory() {
        return strCategory;
    }

    @JsonProperty("strCategory")
    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    @JsonProperty("strCategoryThumb")
    public String getStrCategoryThumb() {
        return strCategoryThumb;
    }

    @JsonProperty("strCategoryThumb")
    public void setStrCategoryThumb(String strCategoryThumb) {
        this.strCategoryThumb = strCategoryThumb;
    }

    @JsonProperty("strCategoryDescription")
    public String getStrCategoryDescription() {
        return strCategoryDescription;
    }

    @JsonProperty("strCategoryDescription")
    public void setStrCategoryDescription(String strCategoryDescription) {
        this.strCategoryDescription = strCategoryDescription;
    }

}
