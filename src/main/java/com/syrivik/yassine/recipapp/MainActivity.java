/*
 * Builds a three-tab screen (home, search and liked meals) on a ViewPager, and sets up ads and ad
 * consent. On creation it reads the categories from the local database. If any are stored, it
 * builds the tabs at once. If none are, it starts a fetch through RecipsCalls, and onResponse
 * stores the result and then builds the tabs. Back presses are routed by the current tab: the
 * fragment in that tab's container decides whether back closes a detail view, steps to the
 * previous tab or finishes the activity. The interstitial field is read by MainMealHolder, and
 * here it is assigned only in configuerAdmob.
 */
package com.syrivik.yassine.recipapp;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.syrivik.yassine.recipapp.adapter.MainViewPagerAdapter;
import com.syrivik.yassine.recipapp.dao.RecipDatabases;
import com.syrivik.yassine.recipapp.fragment.BaseFragment;
import com.syrivik.yassine.recipapp.fragment.LikedMealsFragment;
import com.syrivik.yassine.recipapp.fragment.MainFragment;
import com.syrivik.yassine.recipapp.fragment.MealFragment;
import com.syrivik.yassine.recipapp.fragment.MealListFragment;
import com.syrivik.yassine.recipapp.fragment.SearchFragment;
import com.syrivik.yassine.recipapp.model.Categories;
import com.syrivik.yassine.recipapp.model.Category;
import com.syrivik.yassine.recipapp.services.RecipsCalls;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

/**
 * Receives the result of the category fetch that checkPArameter starts when the database holds no
 * categories.
 */
public class MainActivity extends AppCompatActivity implements RecipsCalls.CallbacksCategires {
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    /**
     * Public so that row holders can show it before finishing the activity. It stays null until
     * configuerAdmob runs.
     */
    public InterstitialAd mInterstitialAd;
    private MainFragment mainFragment;
    /**
     * Set in the consent callback when the status is UNKNOWN inside the EEA. showform reads it
     * once the form has loaded.
     */
    private ConsentForm form;
    /**
     * Icons in tab order: setupTabIcons gives entry i to tab i, so this order must match the
     * addFragment order in setupViewPager.
     */
    private int[] tabIcons = {
            R.drawable.ic_home,
            R.drawable.ic_search,
            R.drawable.ic_search_menu
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);
        progressBar = findViewById(R.id.progress_circular);
        // Initialises the ads SDK with the app id resource before any banner or interstitial
        // request is built.
        MobileAds.initialize(MainActivity.this, this.getResources().getString(R.string.admob_app_id));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = this.getWindow();
            // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges, behind the
            // system bars. The version check limits this to KitKat and later.
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }

        // The tabs are built here or later in onResponse. The progress spinner stays visible until
        // one of those paths hides it.
        checkPArameter();
        // The consent request runs independently of category loading and does not wait for the
        // tabs.
        configureGPDR(this);

    }

    /**
     * The addFragment order fixes the tab positions: Home is 0, Search is 1 and Favorit is 2. The
     * switch in onBackPressed and the tabIcons array both rely on these positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainViewPagerAdapter adapter = new MainViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new BaseFragment(), "Home");
        adapter.addFragment(new SearchFragment(), "Search");
        adapter.addFragment(new LikedMealsFragment(), "Favorit");

        viewPager.setAdapter(adapter);
    }

    /**
     * getTabAt returns null unless the tabs already exist. Call this only after
     * tabLayout.setupWithViewPager has run with the three-page adapter.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
    }

    /**
     * Reads the stored categories synchronously on the calling thread. A non-empty list builds the
     * UI at once. An empty list starts a network fetch and leaves the spinner showing. A null list
     * would throw at size().
     */
    private void checkPArameter() {
        RecipDatabases recipDatabases = RecipDatabases.getInstance(MainActivity.this);
        List<Category> categories = recipDatabases.recipDao().getAllCategory();
        if (categories.size() > 0) {
            progressBar.setVisibility(View.GONE);
            setupViewPager(viewPager);
            tabLayout.setupWithViewPager(viewPager);
            setupTabIcons();
        } else {

            RecipsCalls.fetchAllCategories(this);
        }
    }

    /**
     * Builds the tabs only when the response holds a non-null, non-empty category list. The
     * categories are saved first, so the next launch takes the local branch of checkPArameter. A
     * null or empty response changes nothing, and the spinner stays visible.
     */
    @Override
    public void onResponse(@Nullable Categories categories) {

        if (categories != null) {
            if ((categories.getCategories() != null) && (categories.getCategories().size() > 0)) {
                RecipDatabases databases = RecipDatabases.getInstance(this);
                databases.recipDao().addAllCategory(categories.getCategories());
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
                setupTabIcons();
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing, so after a failed fetch the spinner stays and no tabs are built.
     */
    @Override
    public void onFailure(Throwable t) {

    }

    /**
     * The action depends on the visible tab and on the fragment in that tab's detail container. On
     * the home tab, back leaves a meal list, returns from a meal, or finishes. On the other two
     * tabs, back closes a meal detail or moves one tab to the left.
     */
    @Override
    public void onBackPressed() {

        switch (viewPager.getCurrentItem()) {
            case 0:
                // Home tab. A MealListFragment goes back to a fresh MainFragment. A MealFragment
                // is replaced by the static MealFragment.sender. Anything else shows the
                // interstitial, if one has loaded, and then finishes.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_fragment);
                if (fragment instanceof MealListFragment) {

                    startMainFragment();

                } else if (fragment instanceof MealFragment) {
                    // If MealFragment.sender is null, showAnyFragment commits nothing, so this
                    // back press has no effect.
                    showAnyFragment(MealFragment.sender, R.id.frame_fragment);
                } else {
                    // mInterstitialAd is only assigned in configuerAdmob, which has not run while
                    // the tabs are not built yet.
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    // finish runs whether or not the interstitial was shown.
                    finish();
                }
                break;
            case 1:
                Fragment fragment1 = getSupportFragmentManager().findFragmentById(R.id.frame_fragment_search);
                if (fragment1 instanceof MealFragment) {
                    // Search tab with a meal open: shows the search list and search view again,
                    // then removes the meal fragment from its container.
                    findViewById(R.id.recyclerview_searchmeal).setVisibility(View.VISIBLE);
                    findViewById(R.id.floating_search_view).setVisibility(View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.frame_fragment_search)).commit();
                } else {
                    // With no meal open, moves to the previous tab without animation. From tab 1
                    // this is the home tab.
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                }
                break;
            case 2:
                Fragment fragment2 = getSupportFragmentManager().findFragmentById(R.id.frame_fragment_liked);
                if (fragment2 instanceof MealFragment) {
                    // Liked tab with a meal open: hides the detail container, shows the list and
                    // reloads the liked meals through LikedMealsFragment.refreshData.
                    findViewById(R.id.frame_fragment_liked).setVisibility(View.GONE);
                    findViewById(R.id.recyclerview_liked).setVisibility(View.VISIBLE);
                    LikedMealsFragment.refreshData(this);
                    // Reads the item count after refreshData has run. For example, 0 liked meals
                    // shows the empty-state text, and 3 hides it.
                    findViewById(R.id.fragmentmeal_textview).setVisibility(LikedMealsFragment.adapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.frame_fragment_liked)).commit();
                } else {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, false);
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, so the navigation bar is hidden again whenever the activity
        // comes back to the foreground.
        hideNaviguationBar();
    }

    public void hideNaviguationBar() {
        // IMMERSIVE keeps the navigation bar hidden until the user swipes from the screen edge.
        // LAYOUT_STABLE keeps the layout from resizing as the bars appear and disappear.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    /**
     * Creates a new MainFragment on each call and replaces whatever frame_fragment currently
     * holds.
     */
    private void startMainFragment() {
        mainFragment = new MainFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_fragment, mainFragment);
        transaction.commit();
    }

    /**
     * With a null fragment the transaction is begun but never committed, so the container is left
     * unchanged.
     */
    public void showAnyFragment(Fragment fragment, int FragmentID) {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment != null) {
            transaction.replace(FragmentID, fragment);
            transaction.commit();
        }
    }

    /**
     * Starts a banner request with a listener that logs whether it loaded or failed, sets the
     * banner's visibility, then creates and loads the interstitial.
     */
    public void configuerAdmob(AdView banner) {

        AdRequest adRequest = new AdRequest.Builder().build();
        banner.setAdListener(new AdListener() {
                                 @Override
                                 public void onAdClosed() {
                                 }

                                 @Override
                                 public void onAdFailedToLoad(int errorCode) {
                                     Log.i("Ads_loaded_error", String.valueOf(errorCode));
                                 }

                                 @Override
                                 public void onAdLeftApplication() {
                                 }

                                 @Override
                                 public void onAdOpened() {
                                     super.onAdOpened();

                                 }

                                 @Override
                                 public void onAdLoaded() {
                                     Log.i("Ads_loaded", "the ads banner is loades");

                                 }
                             }
        );
        banner.loadAd(adRequest);

        // isShown is true only when the banner and all its ancestors are visible and attached to a
        // window. The load is asynchronous, so this tests the view's current state, not whether an
        // ad has arrived.
        if (!banner.isShown()) {
            banner.setVisibility(View.GONE);

        } else {
            banner.setVisibility(View.VISIBLE);
        }
        // Each call replaces any earlier interstitial with a new one. isLoaded stays false until
        // this load completes.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitiel_id));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

    }


    /**
     * Asks the consent SDK for the user's status. A PERSONALIZED or NON_PERSONALIZED status is
     * stored back as it is. UNKNOWN in the EEA, or at an unknown location, loads a consent form
     * with both ad options and shows it once loaded. UNKNOWN elsewhere stores PERSONALIZED. A
     * failed update is ignored.
     */
    private void configureGPDR(Context mcoContext) {

        ConsentInformation mConsentInformation = ConsentInformation.getInstance(mcoContext);
        String[] publisherIds = {"pub-0000000000000000"};
        mConsentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.

                switch (consentStatus) {
                    case PERSONALIZED:
                        ConsentInformation.getInstance(mcoContext).setConsentStatus(ConsentStatus.PERSONALIZED);

                        break;
                    case NON_PERSONALIZED:
                        ConsentInformation.getInstance(mcoContext).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

                        break;
                    case UNKNOWN:
                        if (ConsentInformation.getInstance(mcoContext).isRequestLocationInEeaOrUnknown()) {
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("https://privacy-policy.example/home");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                            // Kept in a field because onConsentFormLoaded calls showform, which
                            // reads this field rather than a local variable.
                            form = new ConsentForm.Builder(mcoContext, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            // Consent form loaded successfully.

                                            showform();

                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            // Consent form was displayed.
                                        }

                                        @Override
                                        public void onConsentFormClosed(
                                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            // Consent form was closed.


                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            // Consent form error.
                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();
                            // Loading is asynchronous, and the form is shown only from
                            // onConsentFormLoaded, through showform.
                            form.load();


                        } else {
                            ConsentInformation.getInstance(mcoContext).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;

                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    /**
     * The null check covers calls made before the consent callback has assigned the form.
     */
    private void showform() {
        if (form != null) {
            form.show();
        }
    }
}
