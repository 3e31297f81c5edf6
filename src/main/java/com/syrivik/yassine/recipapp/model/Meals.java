package com.syrivik.yassine.recipapp.model;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

/**
 * The answer of filter.php: the short rows of the meals that match.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "meals"
})
public class Meals {

    @JsonProperty("meals")
    private List<Meal> meals = null;

    @JsonProperty("meals")
    public List<Meal> getMeals() {
        return meals;
    }

}
