/*
 * Carries every field of a full meal in one flat object: twenty numbered ingredient fields and
 * twenty numbered measure fields sit beside the name, category, area, instructions, thumbnail and
 * video link. Jackson maps each JSON key to the field of the same name. Room stores the same
 * fields as columns of the MealsDetail table, keyed by idMeal. Every field has a public getter and
 * setter pair, which Room needs because the fields are private. @JsonPropertyOrder fixes key order
 * only when an object is written to JSON, and NON_NULL drops null fields from that output.
 */
package com.syrivik.yassine.recipapp.model;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * A meal in full, as lookup.php, random.php and search.php give it; stored in Room as a favourite.
 * Utils.getMealMesurOngridiant finds the ingredient and measure getters by reflection.
 */
@Entity(tableName = "MealsDetail")
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "idMeal",
        "strMeal",
        "strCategory",
        "strArea",
        "strInstructions",
        "strMealThumb",
        "strYoutube",
        "strIngredient1",
        "strIngredient2",
        "strIngredient3",
        "strIngredient4",
        "strIngredient5",
        "strIngredient6",
        "strIngredient7",
        "strIngredient8",
        "strIngredient9",
        "strIngredient10",
        "strIngredient11",
        "strIngredient12",
        "strIngredient13",
        "strIngredient14",
        "strIngredient15",
        "strIngredient16",
        "strIngredient17",
        "strIngredient18",
        "strIngredient19",
        "strIngredient20",
        "strMeasure1",
        "strMeasure2",
        "strMeasure3",
        "strMeasure4",
        "strMeasure5",
        "strMeasure6",
        "strMeasure7",
        "strMeasure8",
        "strMeasure9",
        "strMeasure10",
        "strMeasure11",
        "strMeasure12",
        "strMeasure13",
        "strMeasure14",
        "strMeasure15",
        "strMeasure16",
        "strMeasure17",
        "strMeasure18",
        "strMeasure19",
        "strMeasure20"
})
public class MealsDetail {

    // Room requires @NonNull on a non-primitive primary key. A JSON answer without idMeal would
    // still leave this field null. Storing a meal whose id is already in the table conflicts with
    // that row, and the result depends on the DAO's insert strategy.
    @PrimaryKey
    @NonNull
    @JsonProperty("idMeal")
    private String idMeal;

    // Shown as the meal title; HomeTest reads it back from the first header row.
    @JsonProperty("strMeal")
    private String strMeal;

    // The category's name as text, not its idCategory, so nothing here links a meal to a row of
    // the Category table.
    @JsonProperty("strCategory")
    private String strCategory;

    // Shown under the title in the header rows, as HomeTest checks against textview_main_area.
    @JsonProperty("strArea")
    private String strArea;

    // Kept as one string with whatever line breaks the JSON holds.
    @JsonProperty("strInstructions")
    private String strInstructions;

    // Image address as text, the same kind of value Meal carries.
    @JsonProperty("strMealThumb")
    private String strMealThumb;

    // A link kept as text; nothing in this class checks its form.
    @JsonProperty("strYoutube")
    private String strYoutube;

    // The ingredient fields run from strIngredient1 to strIngredient20 with no gap. A key missing
    // from the JSON leaves its field null, so a reader must treat null as no ingredient in that
    // slot.
    @JsonProperty("strIngredient1")
    private String strIngredient1;

    @JsonProperty("strIngredient2")
    private String strIngredient2;

    @JsonProperty("strIngredient3")
    private String strIngredient3;

    @JsonProperty("strIngredient4")
    private String strIngredient4;

    @JsonProperty("strIngredient5")
    private String strIngredient5;

    @JsonProperty("strIngredient6")
    private String strIngredient6;

    @JsonProperty("strIngredient7")
    private String strIngredient7;

    @JsonProperty("strIngredient8")
    private String strIngredient8;

    @JsonProperty("strIngredient9")
    private String strIngredient9;

    @JsonProperty("strIngredient10")
    private String strIngredient10;

    @JsonProperty("strIngredient11")
    private String strIngredient11;

    @JsonProperty("strIngredient12")
    private String strIngredient12;

    @JsonProperty("strIngredient13")
    private String strIngredient13;

    @JsonProperty("strIngredient14")
    private String strIngredient14;

    @JsonProperty("strIngredient15")
    private String strIngredient15;

    @JsonProperty("strIngredient16")
    private String strIngredient16;

    @JsonProperty("strIngredient17")
    private String strIngredient17;

    @JsonProperty("strIngredient18")
    private String strIngredient18;

    @JsonProperty("strIngredient19")
    private String strIngredient19;

    @JsonProperty("strIngredient20")
    private String strIngredient20;

    // Measures follow the same numbering as the ingredients. A measure and an ingredient with the
    // same number are still separate fields, and nothing here checks that both are set.
    @JsonProperty("strMeasure1")
    private String strMeasure1;

    @JsonProperty("strMeasure2")
    private String strMeasure2;

    @JsonProperty("strMeasure3")
    private String strMeasure3;

    @JsonProperty("strMeasure4")
    private String strMeasure4;

    @JsonProperty("strMeasure5")
    private String strMeasure5;

    @JsonProperty("strMeasure6")
    private String strMeasure6;

    @JsonProperty("strMeasure7")
    private String strMeasure7;

    @JsonProperty("strMeasure8")
    private String strMeasure8;

    @JsonProperty("strMeasure9")
    private String strMeasure9;

    @JsonProperty("strMeasure10")
    private String strMeasure10;

    @JsonProperty("strMeasure11")
    private String strMeasure11;

    @JsonProperty("strMeasure12")
    private String strMeasure12;

    @JsonProperty("strMeasure13")
    private String strMeasure13;

    @JsonProperty("strMeasure14")
    private String strMeasure14;

    @JsonProperty("strMeasure15")
    private String strMeasure15;

    @JsonProperty("strMeasure16")
    private String strMeasure16;

    @JsonProperty("strMeasure17")
    private String strMeasure17;

    @JsonProperty("strMeasure18")
    private String strMeasure18;

    @JsonProperty("strMeasure19")
    private String strMeasure19;

    // A twenty-first pair would need a new field, a getter and setter, an entry in
    // @JsonPropertyOrder and a Room column. A new column changes the table schema, which Room
    // accepts only with a new database version.
    @JsonProperty("strMeasure20")
    private String strMeasure20;

    // Each accessor carries the same @JsonProperty name as its field, so Jackson's view of a key
    // does not change whether it goes through the field or the method.
    @JsonProperty("idMeal")
    public String getIdMeal() {
        return idMeal;
    }

    // Stored rows are matched by this value, so changing it on a meal already saved makes it refer
    // to a different row.
    @JsonProperty("idMeal")
    public void setIdMeal(String idMeal) {
        this.idMeal = idMeal;
    }

    // Read by HomeTest through the header adapter to compare with the title shown on screen.
    @JsonProperty("strMeal")
    public String getStrMeal() {
        return strMeal;
    }

    @JsonProperty("strMeal")
    public void setStrMeal(String strMeal) {
        this.strMeal = strMeal;
    }

    @JsonProperty("strCategory")
    public String getStrCategory() {
        return strCategory;
    }

    @JsonProperty("strCategory")
    public void setStrCategory(String strCategory) {
        this.strCategory = strCategory;
    }

    @JsonProperty("strArea")
    public String getStrArea() {
        return strArea;
    }

    @JsonProperty("strArea")
    public void setStrArea(String strArea) {
        this.strArea = strArea;
    }

    @JsonProperty("strInstructions")
    public String getStrInstructions() {
        return strInstructions;
    }

    @JsonProperty("strInstructions")
    public void setStrInstructions(String strInstructions) {
        this.strInstructions = strInstructions;
    }

    @JsonProperty("strMealThumb")
    public String getStrMealThumb() {
        return strMealThumb;
    }

    @JsonProperty("strMealThumb")
    public void setStrMealThumb(String strMealThumb) {
        this.strMealThumb = strMealThumb;
    }

    @JsonProperty("strYoutube")
    public String getStrYoutube() {
        return strYoutube;
    }

    @JsonProperty("strYoutube")
    public void setStrYoutube(String strYoutube) {
        this.strYoutube = strYoutube;
    }

    // Utils finds these by name, so getStrIngredient1 to getStrIngredient20 are a contract.
    // Renaming or dropping one silently changes what it finds, and the compiler cannot catch that.
    @JsonProperty("strIngredient1")
    public String getStrIngredient1() {
        return strIngredient1;
    }

    // The setters are what Jackson calls for keys with this name while reading JSON, and what Room
    // uses to fill a meal read back from the table.
    @JsonProperty("strIngredient1")
    public void setStrIngredient1(String strIngredient1) {
        this.strIngredient1 = strIngredient1;
    }

    @JsonProperty("strIngredient2")
    public String getStrIngredient2() {
        return strIngredient2;
    }

    @JsonProperty("strIngredient2")
    public void setStrIngredient2(String strIngredient2) {
        this.strIngredient2 = strIngredient2;
    }

    @JsonProperty("strIngredient3")
    public String getStrIngredient3() {
        return strIngredient3;
    }

    @JsonProperty("strIngredient3")
    public void setStrIngredient3(String strIngredient3) {
        this.strIngredient3 = strIngredient3;
    }

    @JsonProperty("strIngredient4")
    public String getStrIngredient4() {
        return strIngredient4;
    }

    @JsonProperty("strIngredient4")
    public void setStrIngredient4(String strIngredient4) {
        this.strIngredient4 = strIngredient4;
    }

    @JsonProperty("strIngredient5")
    public String getStrIngredient5() {
        return strIngredient5;
    }

    @JsonProperty("strIngredient5")
    public void setStrIngredient5(String strIngredient5) {
        this.strIngredient5 = strIngredient5;
    }

    @JsonProperty("strIngredient6")
    public String getStrIngredient6() {
        return strIngredient6;
    }

    @JsonProperty("strIngredient6")
    public void setStrIngredient6(String strIngredient6) {
        this.strIngredient6 = strIngredient6;
    }

    @JsonProperty("strIngredient7")
    public String getStrIngredient7() {
        return strIngredient7;
    }

    @JsonProperty("strIngredient7")
    public void setStrIngredient7(String strIngredient7) {
        this.strIngredient7 = strIngredient7;
    }

    @JsonProperty("strIngredient8")
    public String getStrIngredient8() {
        return strIngredient8;
    }

    @JsonProperty("strIngredient8")
    public void setStrIngredient8(String strIngredient8) {
        this.strIngredient8 = strIngredient8;
    }

    @JsonProperty("strIngredient9")
    public String getStrIngredient9() {
        return strIngredient9;
    }

    @JsonProperty("strIngredient9")
    public void setStrIngredient9(String strIngredient9) {
        this.strIngredient9 = strIngredient9;
    }

    @JsonProperty("strIngredient10")
    public String getStrIngredient10() {
        return strIngredient10;
    }

    @JsonProperty("strIngredient10")
    public void setStrIngredient10(String strIngredient10) {
        this.strIngredient10 = strIngredient10;
    }

    @JsonProperty("strIngredient11")
    public String getStrIngredient11() {
        return strIngredient11;
    }

    @JsonProperty("strIngredient11")
    public void setStrIngredient11(String strIngredient11) {
        this.strIngredient11 = strIngredient11;
    }

    @JsonProperty("strIngredient12")
    public String getStrIngredient12() {
        return strIngredient12;
    }

    @JsonProperty("strIngredient12")
    public void setStrIngredient12(String strIngredient12) {
        this.strIngredient12 = strIngredient12;
    }

    @JsonProperty("strIngredient13")
    public String getStrIngredient13() {
        return strIngredient13;
    }

    @JsonProperty("strIngredient13")
    public void setStrIngredient13(String strIngredient13) {
        this.strIngredient13 = strIngredient13;
    }

    @JsonProperty("strIngredient14")
    public String getStrIngredient14() {
        return strIngredient14;
    }

    @JsonProperty("strIngredient14")
    public void setStrIngredient14(String strIngredient14) {
        this.strIngredient14 = strIngredient14;
    }

    @JsonProperty("strIngredient15")
    public String getStrIngredient15() {
        return strIngredient15;
    }

    @JsonProperty("strIngredient15")
    public void setStrIngredient15(String strIngredient15) {
        this.strIngredient15 = strIngredient15;
    }

    @JsonProperty("strIngredient16")
    public String getStrIngredient16() {
        return strIngredient16;
    }

    @JsonProperty("strIngredient16")
    public void setStrIngredient16(String strIngredient16) {
        this.strIngredient16 = strIngredient16;
    }

    @JsonProperty("strIngredient17")
    public String getStrIngredient17() {
        return strIngredient17;
    }

    @JsonProperty("strIngredient17")
    public void setStrIngredient17(String strIngredient17) {
        this.strIngredient17 = strIngredient17;
    }

    @JsonProperty("strIngredient18")
    public String getStrIngredient18() {
        return strIngredient18;
    }

    @JsonProperty("strIngredient18")
    public void setStrIngredient18(String strIngredient18) {
        this.strIngredient18 = strIngredient18;
    }

    @JsonProperty("strIngredient19")
    public String getStrIngredient19() {
        return strIngredient19;
    }

    @JsonProperty("strIngredient19")
    public void setStrIngredient19(String strIngredient19) {
        this.strIngredient19 = strIngredient19;
    }

    @JsonProperty("strIngredient20")
    public String getStrIngredient20() {
        return strIngredient20;
    }

    @JsonProperty("strIngredient20")
    public void setStrIngredient20(String strIngredient20) {
        this.strIngredient20 = strIngredient20;
    }

    // The same name contract holds for getStrMeasure1 to getStrMeasure20. Keep their numbering in
    // step with the ingredient getters.
    @JsonProperty("strMeasure1")
    public String getStrMeasure1() {
        return strMeasure1;
    }

    @JsonProperty("strMeasure1")
    public void setStrMeasure1(String strMeasure1) {
        this.strMeasure1 = strMeasure1;
    }

    @JsonProperty("strMeasure2")
    public String getStrMeasure2() {
        return strMeasure2;
    }

    @JsonProperty("strMeasure2")
    public void setStrMeasure2(String strMeasure2) {
        this.strMeasure2 = strMeasure2;
    }

    @JsonProperty("strMeasure3")
    public String getStrMeasure3() {
        return strMeasure3;
    }

    @JsonProperty("strMeasure3")
    public void setStrMeasure3(String strMeasure3) {
        this.strMeasure3 = strMeasure3;
    }

    @JsonProperty("strMeasure4")
    public String getStrMeasure4() {
        return strMeasure4;
    }

    @JsonProperty("strMeasure4")
    public void setStrMeasure4(String strMeasure4) {
        this.strMeasure4 = strMeasure4;
    }

    @JsonProperty("strMeasure5")
    public String getStrMeasure5() {
        return strMeasure5;
    }

    @JsonProperty("strMeasure5")
    public void setStrMeasure5(String strMeasure5) {
        this.strMeasure5 = strMeasure5;
    }

    @JsonProperty("strMeasure6")
    public String getStrMeasure6() {
        return strMeasure6;
    }

    @JsonProperty("strMeasure6")
    public void setStrMeasure6(String strMeasure6) {
        this.strMeasure6 = strMeasure6;
    }

    @JsonProperty("strMeasure7")
    public String getStrMeasure7() {
        return strMeasure7;
    }

    @JsonProperty("strMeasure7")
    public void setStrMeasure7(String strMeasure7) {
        this.strMeasure7 = strMeasure7;
    }

    @JsonProperty("strMeasure8")
    public String getStrMeasure8() {
        return strMeasure8;
    }

    @JsonProperty("strMeasure8")
    public void setStrMeasure8(String strMeasure8) {
        this.strMeasure8 = strMeasure8;
    }

    @JsonProperty("strMeasure9")
    public String getStrMeasure9() {
        return strMeasure9;
    }

    @JsonProperty("strMeasure9")
    public void setStrMeasure9(String strMeasure9) {
        this.strMeasure9 = strMeasure9;
    }

    @JsonProperty("strMeasure10")
    public String getStrMeasure10() {
        return strMeasure10;
    }

    @JsonProperty("strMeasure10")
    public void setStrMeasure10(String strMeasure10) {
        this.strMeasure10 = strMeasure10;
    }

    @JsonProperty("strMeasure11")
    public String getStrMeasure11() {
        return strMeasure11;
    }

    @JsonProperty("strMeasure11")
    public void setStrMeasure11(String strMeasure11) {
        this.strMeasure11 = strMeasure11;
    }

    @JsonProperty("strMeasure12")
    public String getStrMeasure12() {
        return strMeasure12;
    }

    @JsonProperty("strMeasure12")
    public void setStrMeasure12(String strMeasure12) {
        this.strMeasure12 = strMeasure12;
    }

    @JsonProperty("strMeasure13")
    public String getStrMeasure13() {
        return strMeasure13;
    }

    @JsonProperty("strMeasure13")
    public void setStrMeasure13(String strMeasure13) {
        this.strMeasure13 = strMeasure13;
    }

    @JsonProperty("strMeasure14")
    public String getStrMeasure14() {
        return strMeasure14;
    }

    @JsonProperty("strMeasure14")
    public void setStrMeasure14(String strMeasure14) {
        this.strMeasure14 = strMeasure14;
    }

    @JsonProperty("strMeasure15")
    public String getStrMeasure15() {
        return strMeasure15;
    }

    @JsonProperty("strMeasure15")
    public void setStrMeasure15(String strMeasure15) {
        this.strMeasure15 = strMeasure15;
    }

    @JsonProperty("strMeasure16")
    public String getStrMeasure16() {
        return strMeasure16;
    }

    @JsonProperty("strMeasure16")
    public void setStrMeasure16(String strMeasure16) {
        this.strMeasure16 = strMeasure16;
    }

    @JsonProperty("strMeasure17")
    public String getStrMeasure17() {
        return strMeasure17;
    }

    @JsonProperty("strMeasure17")
    public void setStrMeasure17(String strMeasure17) {
        this.strMeasure17 = strMeasure17;
    }

    @JsonProperty("strMeasure18")
    public String getStrMeasure18() {
        return strMeasure18;
    }

    @JsonProperty("strMeasure18")
    public void setStrMeasure18(String strMeasure18) {
        this.strMeasure18 = strMeasure18;
    }

    @JsonProperty("strMeasure19")
    public String getStrMeasure19() {
        return strMeasure19;
    }

    @JsonProperty("strMeasure19")
    public void setStrMeasure19(String strMeasure19) {
        this.strMeasure19 = strMeasure19;
    }

    @JsonProperty("strMeasure20")
    public String getStrMeasure20() {
        return strMeasure20;
    }

    @JsonProperty("strMeasure20")
    public void setStrMeasure20(String strMeasure20) {
        this.strMeasure20 = strMeasure20;
    }

}
