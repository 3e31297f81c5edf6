/*
 * Holds the list of meal entries found under the JSON key "meals", bound with Jackson annotations.
 * Any other top-level keys are kept in a side map on read and written back beside "meals" on
 * output. A null list is left out of the output.
 */
package com.syrivik.yassine.recipapp.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "meals"
})
public class MealsDetails {

    @JsonProperty("meals")
    private List<MealsDetail> meals = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("meals")
    public List<MealsDetail> getMeals() {
        return meals;
    }

    @JsonProperty("meals")
    public void setMeals(List<MealsDetail> meals) {
        this.meals = meals;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value in the map.
        this.additionalProperties.put(name, value);
    }

}
