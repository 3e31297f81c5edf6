/*
 * Shows one meal's details. When the view exists it requests the meal for mealId, and onResponse
 * stores the first returned meal in mealsDetail, fills the title, area, instructions and pictures,
 * and feeds the meal's ingredient strings to a flexbox-laid ingredient list. The caller must set
 * mealId before the view is created, because the request is sent from onViewCreated. The favorite
 * button keeps its mode in its tag, "add" or "remove": displayUI sets it from the local database
 * and onClick flips it. The video and ingredient buttons swap between the scrolling details and a
 * YouTube player card, and the player is built from the stored meal's link.
 */
package com.syrivik.yassine.recipapp.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.syrivik.yassine.recipapp.MainActivity;
import com.syrivik.yassine.recipapp.R;
import com.syrivik.yassine.recipapp.adapter.IngridiantAdapter;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.model.MealsDetail;
import com.syrivik.yassine.recipapp.model.MealsDetails;
import com.syrivik.yassine.recipapp.services.RecipsCalls;
import com.syrivik.yassine.recipapp.services.RecipsServices;
import com.syrivik.yassine.recipapp.utils.RecyclerviewItemClickSupport;
import com.syrivik.yassine.recipapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own callback for the meal request and as click listener for the three buttons wired
 * in initView.
 */
public class MealFragment extends Fragment implements RecipsCalls.CallbacksMealsDetails ,View.OnClickListener {
private RecyclerView recyclerView;
    private FlexboxLayoutManager flexboxLayoutManager;
    private ImageView imageViewMEal,imageViewCateg,imageView_favorit;
    private TextView textView_Meal_title,textView_Meal_area;
    private IngridiantAdapter adapter;
    private Button btn_ingridiant,btn_fav,btnVideoPlay;
    private List<String> ingridiants;
    /**
     * Read once, when onViewCreated sends the request, so it must be assigned before the
     * fragment's view is created.
     */
    public String mealId="";
/**
 * The first meal of the last non-empty response, or null until one arrives; onClick and the player
 * callback check it before use.
 */
private MealsDetail mealsDetail;
    private View layout_ingridiant;
    private CardView cardviewVideo;
    private TextView textview_meal_instruction;
    private AdView adView;
    private ScrollView scrollView;
/**
 * The fragment that opens a meal sets this to itself, and back on the home tab returns to it.
 */
public  static Fragment sender;
    private YouTubePlayer YPlayer;
    /**
     * While this is true, onVideoStarted pauses playback as soon as it begins, so a loaded video
     * waits instead of playing.
     */
    private boolean videoStoped = true;

    public MealFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_meal, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // The answer comes back through this fragment's onResponse or onFailure.
        RecipsCalls.fetchMealsByIdMeal(this,mealId);
        configureRecyclerViewIngridiant();
    }

    private void configureRecyclerViewIngridiant(){
        // Starts empty; onResponse appends the meal's ingredient strings through adapter.addData.
        ingridiants = new ArrayList<>();
        adapter = new IngridiantAdapter(ingridiants,getContext());
        flexboxLayoutManager= new FlexboxLayoutManager(getContext());
        // Row direction with space-around spreads the ingredient items across lines, like tags,
        // instead of stacking them in one column.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.SPACE_AROUND);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(flexboxLayoutManager);
        // A click on an item view of the ingredient row layout opens the picture dialog for that
        // position.
        RecyclerviewItemClickSupport.addTo(recyclerView, R.layout.raw_ingridiant)
                .setOnItemClickListener((recyclerView1, position, v) -> startIngridiantDialogue(recyclerView1,position,v));
    }

    private void startIngridiantDialogue(RecyclerView recyclerView, int position, View v) {
       // Each item is an underscore-separated string: part 1 becomes the dialog title and part 2
       // names the picture file. For example "x_Salt_Salt" gives the title "Salt" and the URL
       // BASE_URL + "images/ingredients/Salt.png". An item with fewer than three parts throws
       // ArrayIndexOutOfBoundsException.
       String[] donnees=adapter.getItemAt(position).split("_");
       String imageUrl= RecipsServices.BASE_URL + "images/ingredients/"+donnees[2]+".png";
       createDialogue(donnees[1],imageUrl);
    }

    private void configureYoutubePlayer() {
        // Each call makes a new player fragment. onClick only calls this while the video card is
        // hidden, so one player is built per switch to the video view.
        YouTubePlayerSupportFragment youTubePlayerSupportFragment = YouTubePlayerSupportFragment.newInstance();
        youTubePlayerSupportFragment.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener() {
            @Override
            public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                // Kept in a field so the state listener below can pause this same player.
                YPlayer = youTubePlayer;
                // A restored player is not reloaded, and with no meal loaded there is no link, so
                // in both cases nothing is queued.
                if (!wasRestored && mealsDetail != null){
                    YPlayer.setFullscreen(false);
                    // loadVideo starts playback; the listener below pauses it again while
                    // videoStoped is true.
                    YPlayer.loadVideo(Utils.getYoutubeUri(mealsDetail.getStrYoutube()));
                    YPlayer.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
                        @Override
                        public void onLoading() {

                        }

                        @Override
                        public void onLoaded(String s) {

                        }

                        @Override
                        public void onAdStarted() {

                        }

                        @Override
                        public void onVideoStarted() {
                            if (videoStoped){

                                YPlayer.pause();
                            }
                        }

                        @Override
                        public void onVideoEnded() {

                        }

                        @Override
                        public void onError(YouTubePlayer.ErrorReason errorReason) {

                        }
                    });
                }
            }

            @Override
            public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {

            }
        });
        // The player is a child fragment, so its lifetime is tied to this fragment, and it replaces
        // the player of an earlier showing.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_youtube,youTubePlayerSupportFragment).commit();
    }

    /**
     * Fills the header views from the meal. The favorite lookup queries the local database by meal
     * id, so a saved meal starts the button in remove mode and any other meal in add mode.
     */
    private void displayUI(MealsDetail mealsDetail) {
        Glide.with(getContext()).load(mealsDetail.getStrMealThumb()).into(imageViewMEal);
        textView_Meal_title.setText(mealsDetail.getStrMeal());
        textView_Meal_area.setText(mealsDetail.getStrArea());
        textview_meal_instruction.setText(mealsDetail.getStrInstructions());
        if (RecipDatabases.getInstance(getContext()).recipDao().getFavoritMealByIdMeal(mealsDetail.getIdMeal())!=null){
            Glide.with(getContext()).load(R.drawable.ic_favorit).into(imageView_favorit);
            btn_fav.setText("Remove From My Meal");
            btn_fav.setTag("remove");
        }else
            btn_fav.setTag("add");
        showImageCateg(mealsDetail.getStrCategory(),getContext());
    }

    /**
     * Binds the views and registers this fragment on the three buttons; onClick tells them apart
     * by view id.
     */
    private void initView(View view) {
        cardviewVideo = view.findViewById(R.id.cardviewVideo);
        layout_ingridiant = view.findViewById(R.id.layout_inridiant);
        scrollView = view.findViewById(R.id.mealfragment_scrolview);
        recyclerView = view.findViewById(R.id.recyclerview_meal_ingridiant);
        imageViewMEal = view.findViewById(R.id.imageview_meal);
        imageViewCateg = view.findViewById(R.id.imageview_meal_categ);
        imageView_favorit = view.findViewById(R.id.imageview_mealfragment_favorit);
        textView_Meal_title = view.findViewById(R.id.textview_meal_title);
        textView_Meal_area = view.findViewById(R.id.textview_meal_area);
        textview_meal_instruction = view.findViewById(R.id.textview_main_instruction);
        btn_ingridiant = view.findViewById(R.id.btn_ingridiant);
        btn_ingridiant.setOnClickListener(this);
        btn_fav= view.findViewById(R.id.btn_meal_add_to_favorit);
        btn_fav.setOnClickListener(this);
        btnVideoPlay= view.findViewById(R.id.btn_videoPlay);
        btnVideoPlay.setOnClickListener(this);
        adView = view.findViewById(R.id.adView_recip);
        ((MainActivity)(getActivity())).configuerAdmob(adView);
    }

    @Override
    public void onResponse(@Nullable MealsDetails mealDetails) {
        if(mealDetails!=null){
            if(mealDetails.getMeals()!= null && mealDetails.getMeals().size()>0){
                mealsDetail = mealDetails.getMeals().get(0);
                displayUI(mealDetails.getMeals().get(0));
                // The ingredient strings are derived from the stored meal and appended to the list
                // built in configureRecyclerViewIngridiant.
                adapter.addData(Utils.getMealMesurOngridiant(this.mealsDetail));
            }
        }
    }

    /**
     * A failed lookup changes nothing on screen and leaves mealsDetail null, so the add-favorite
     * click does nothing.
     */
    @Override
    public void onFailure(Throwable t) {

    }

    /**
     * Matches the category name exactly and case-sensitively against twelve bundled pictures; any
     * other name leaves the category image as it was.
     */
    private void showImageCateg(String category,Context context) {
        switch (category){
            case "Beef": Glide.with(context).load(R.drawable.beef).into(imageViewCateg);
                break;
            case "Chicken": Glide.with(context).load(R.drawable.chiken).into(imageViewCateg);
                break;
            case "Dessert": Glide.with(context).load(R.drawable.desert).into(imageViewCateg);
                break;
            case "Lamb": Glide.with(context).load(R.drawable.lamb).into(imageViewCateg);
                break;
            case "Miscellaneous": Glide.with(context).load(R.drawable.miscellaneous).into(imageViewCateg);
                break;
            case "Pasta": Glide.with(context).load(R.drawable.pasta).into(imageViewCateg);
                break;
            case "Pork": Glide.with(context).load(R.drawable.pork).into(imageViewCateg);
                break;
            case "Seafood": Glide.with(context).load(R.drawable.seafood).into(imageViewCateg);
                break;
            case "Side": Glide.with(context).load(R.drawable.side).into(imageViewCateg);
                break;
            case "Starter": Glide.with(context).load(R.drawable.starter).into(imageViewCateg);
                break;
            case "Vegan": Glide.with(context).load(R.drawable.vegan).into(imageViewCateg);
                break;
            case "Vegetarian": Glide.with(context).load(R.drawable.vegetarian).into(imageViewCateg);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The tag, not the text, decides the action, and each branch writes the opposite tag so
        // the next click undoes this one.
        if (v.getId() == R.id.btn_meal_add_to_favorit){
            if (v.getTag().equals("add")){
                // Before a meal has loaded, an add click changes nothing, not even the tag.
                if(mealsDetail !=null) {
                    RecipDatabases.getInstance(getContext()).recipDao().addMeal(mealsDetail);  // add to favorit
                    Glide.with(getContext()).load(R.drawable.ic_favorit).into(imageView_favorit);
                    btn_fav.setTag("remove");
                    btn_fav.setText("Remo My Meal");
                }
            }else if (v.getTag().equals("remove")){
                // Remove resets the image, tag and text even with no meal loaded; only the
                // database call is skipped.
                if(mealsDetail != null)
                RecipDatabases.getInstance(getContext()).recipDao().removeMeal(mealsDetail);
                imageView_favorit.setImageResource(android.R.color.transparent);
                btn_fav.setTag("add");
                btn_fav.setText("Add To My Meal");
            }
        }
        // Switching to video hides the details and the ingredient area and builds a fresh player;
        // a click while the card is already showing does nothing.
        if (v.getId() == R.id.btn_videoPlay){
            if (cardviewVideo.getVisibility()==View.GONE){
                scrollView.setVisibility(View.GONE);
                layout_ingridiant.setVisibility(View.GONE);
                cardviewVideo.setVisibility(View.VISIBLE);
                configureYoutubePlayer();
            }
        }
        if (v.getId() == R.id.btn_ingridiant){
            // Returns to the details. The card is only hidden, and its player fragment is not
            // removed here.
            if (cardviewVideo.getVisibility()==View.VISIBLE){
                scrollView.setVisibility(View.VISIBLE);
                layout_ingridiant.setVisibility(View.VISIBLE);
                cardviewVideo.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Shows an ingredient picture in a new dialog titled with the upper-cased name; closing it
     * also asks MainActivity to hide the navigation bar.
     */
    public void createDialogue(String title, String imageURL){
        final Dialog dialogue = new Dialog(getContext());
        dialogue.setContentView(R.layout.layoutdialogue_ingridiant_viewer);
        dialogue.setTitle(title.toUpperCase());
        ViewFlipper viewFlipper = dialogue.findViewById(R.id.viewfliper);
        ImageView imageView = dialogue.findViewById(R.id.imageview_viewFliper);
        Glide.with(getContext()).load(imageURL).into(imageView);
        ImageView imageView_close = dialogue.findViewById(R.id.imagview_close_flipview);
        imageView_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogue.dismiss();
                ((MainActivity)getActivity()).hideNaviguationBar();
            }
        });
        dialogue.show();
    }

}
