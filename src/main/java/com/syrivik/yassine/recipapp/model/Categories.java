/*
 * Wraps the categories array of a JSON answer. Jackson fills the private field by its
 * @JsonProperty name, and getCategories returns null when the key is absent.
 */
package com.syrivik.yassine.recipapp.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The answer of categories.php.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "categories"
})
public class Categories {

    @JsonProperty("categories")
    private List<Category> categories = null;

    @JsonProperty("categories")
    public List<Category> getCategories() {
        return categories;
    }

}
