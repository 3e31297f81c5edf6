package com.syrivik.yassine.recipapp.utils;

import com.syrivik.yassine.recipapp.model.MealsDetail;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Utils {

    /**
     * Returns the text between the first and second '='. For "watch?v=abc12" that is "abc12". A
     * url with no '=' throws ArrayIndexOutOfBoundsException.
     */
    public static String getYoutubeUri(String url){
        String[] strings = url.split("=");
        return strings[1];
    }

    // Collects non-empty ingredients and measures via reflection and pairs them as "index_measure_ingredient".
    public static List<String> getMealMesurOngridiant(MealsDetail mealsDetail){

        List<String> liste = new ArrayList<>();
        List<String> ingredient = new ArrayList<>();
        List<String> measure = new ArrayList<>();
        Method[] methods = mealsDetail.getClass().getMethods();
        // getMethods() returns no set order: sort by name, shorter first (getStrMeasure2 before
        // getStrMeasure10), so that ingredient n and measure n are paired in the getters' order.
        Arrays.sort(methods, (a, b) -> a.getName().length() != b.getName().length()
                ? a.getName().length() - b.getName().length() : a.getName().compareTo(b.getName()));

        for ( int i =0; i < methods.length ;i++){

            if (methods[i].getName().contains("getStrIngredient")){
                try {
                    // Null, empty and blank values are skipped, so list positions close up over
                    // gaps instead of following the getter's number.
                    if (methods[i].invoke(mealsDetail)!=null && !methods[i].invoke(mealsDetail).toString().trim().equals("") )
                        ingredient.add((String)methods[i].invoke(mealsDetail));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
            if (methods[i].getName().contains("getStrMeasure")){
                try {
                    if (methods[i].invoke(mealsDetail)!=null && !methods[i].invoke(mealsDetail).toString().trim().equals("") )
                        measure.add((String)methods[i].invoke(mealsDetail));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
            }
        }
        // Numbering starts at 1, so the first pair becomes "1_<measure>_<ingredient>".
        for (int j =0;j < measure.size() ; j++)
        liste.add(String.valueOf(j+1) +"_"+measure.get(j)+"_"+ingredient.get(j));
        return liste;
    }
}
