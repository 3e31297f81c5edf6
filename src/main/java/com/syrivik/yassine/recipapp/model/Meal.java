/*
 * Reads one short meal row from JSON. There are getters only, so Jackson sets the private fields
 * directly through their @JsonProperty names. The id read here is what MealListFragment hands to
 * MealFragment to open a meal.
 */
package com.syrivik.yassine.recipapp.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A meal as filter.php lists it: its id, name and thumbnail.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idMeal",
        "strMeal",
        "strMealThumb"
})
public class Meal {

    @JsonProperty("idMeal")
    private String idMeal;

    @JsonProperty("strMeal")
    private String strMeal;

    @JsonProperty("strMealThumb")
    private String strMealThumb;

    @JsonProperty("idMeal")
    public String getIdMeal() {
        return idMeal;
    }

    @JsonProperty("strMeal")
    public String getStrMeal() {
        return strMeal;
    }

    @JsonProperty("strMealThumb")
    public String getStrMealThumb() {
        return strMealThumb;
    }

}
