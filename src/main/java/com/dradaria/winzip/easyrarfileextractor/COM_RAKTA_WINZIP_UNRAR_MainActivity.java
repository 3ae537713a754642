/*
 * Hosts the main screen: a four-page ViewPager (storage, my files, photos, music) driven by a
 * custom row of icon tabs and toolbar buttons. The public static CURRENT_SELECTED is the shared
 * page index. Tab taps, page swipes and back presses write it, and setupTabIcon,
 * setActionBarIcons, the zip button and the back handler read it to decide which fragment's static
 * members to call. Whenever a page is selected, each other page's selection list in the constants
 * class is cleared and that fragment's static list views and adapters are reset, so a selection
 * does not stay active on a tab that is no longer shown.
 */
package com.dradaria.winzip.easyrarfileextractor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dradaria.winzip.easyrarfileextractor.activity.SplashScreenActivity;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_MusicFragment;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_MyFilesFragment;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_PhotosFragment;
import com.dradaria.winzip.easyrarfileextractor.fragment.COM_RAKTA_WINZIP_UNRAR_StorageFragment;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Constant;
import com.dradaria.winzip.easyrarfileextractor.utils.COM_RAKTA_WINZIP_UNRAR_Helper;

import java.util.ArrayList;
import java.util.List;

public class COM_RAKTA_WINZIP_UNRAR_MainActivity extends AppCompatActivity {

    private ImageView mStorage;
    private ImageView mMyFile;
    private ImageView mPhotos;
    private ImageView mMusic;
    /**
     * Static view references; ui() reassigns them each time an instance is created.
     */
    public static TextView mTitle;
    public static ImageView mShare, mDelete, mZip, mBack;
    private FrameLayout adContainerView;
    AdView adView;
    private Context mContext;
    private ViewPager viewPager;
    public static String[] mTitles;
    /**
     * Page index shared across the app: 0 storage, 1 my files, 2 photos, 3 music. It matches both
     * the order of the adapter pages and the mTitles indices.
     */
    public static int CURRENT_SELECTED = 0;
    private COM_RAKTA_WINZIP_UNRAR_Helper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.com_rakta_winzip_unrar_activity_main);
        mContext = COM_RAKTA_WINZIP_UNRAR_MainActivity.this;
        helper = new COM_RAKTA_WINZIP_UNRAR_Helper(this);
        // setupViewPager reads indices 0 to 3 of this array, so it needs at least four entries.
        mTitles = COM_RAKTA_WINZIP_UNRAR_Constant.mTitles;
        ui();
        setupTabIcon(CURRENT_SELECTED);
        mTitle.setText(mTitles[CURRENT_SELECTED]);
        setupViewPager(viewPager);
        myAddOnPageChangeListener();
        tabClickListener();
        setActionBarIcons();
    }

    private void ui() {
        viewPager = findViewById(R.id.viewpager);
        mTitle = findViewById(R.id.tv_toolbar_title);
        mMyFile = findViewById(R.id.iv_tab_file);
        mStorage = findViewById(R.id.iv_tab_storage);
        mPhotos = findViewById(R.id.iv_tab_photos);
        mMusic = findViewById(R.id.iv_tab_music);
        mShare = findViewById(R.id.iv_share);
        mDelete = findViewById(R.id.iv_delete);
        mZip = findViewById(R.id.iv_zip);
        mBack = findViewById(R.id.iv_back);
        helper.setTypeface(mTitle, "MRegular.otf");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The zip button routes to the fragment for the current page. Index 1 has no zip action,
        // and setActionBarIcons hides the button there.
        mZip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CURRENT_SELECTED == 0) {
                    COM_RAKTA_WINZIP_UNRAR_StorageFragment.zipIt(mContext);
                } else if (CURRENT_SELECTED == 2) {
                    COM_RAKTA_WINZIP_UNRAR_PhotosFragment.zipIt(mContext);
                } else if (CURRENT_SELECTED == 3) {
                    COM_RAKTA_WINZIP_UNRAR_MusicFragment.zipIt(mContext);
                }
            }
        });
    }

    /**
     * Delegates back navigation to the current page's static handler. Only the my-files page
     * finishes the activity directly, and onBackPressed then checks isFinishing to see whether any
     * branch closed it.
     */
    private void myBackpress() {
        if (CURRENT_SELECTED == 0) {
            COM_RAKTA_WINZIP_UNRAR_StorageFragment.onBackPressed(this);
        } else if (CURRENT_SELECTED == 1) {
            finish();
        } else if (CURRENT_SELECTED == 2) {
            COM_RAKTA_WINZIP_UNRAR_PhotosFragment.onBackPressed(this);
        } else if (CURRENT_SELECTED == 3) {
            COM_RAKTA_WINZIP_UNRAR_MusicFragment.onBackPressed(this);
        }
    }

    /**
     * Exactly one icon gets the "hower" image. A value outside 0–3 leaves all icons unchanged.
     */
    private void setupTabIcon(int selected) {
        if (selected == 0) {
            mStorage.setImageResource(R.drawable.storage_hower);
            mMyFile.setImageResource(R.drawable.my_folder);
            mPhotos.setImageResource(R.drawable.photos);
            mMusic.setImageResource(R.drawable.music);
        } else if (selected == 1) {
            mStorage.setImageResource(R.drawable.storage);
            mMyFile.setImageResource(R.drawable.my_folder_hower);
            mPhotos.setImageResource(R.drawable.photos);
            mMusic.setImageResource(R.drawable.music);
        } else if (selected == 2) {
            mStorage.setImageResource(R.drawable.storage);
            mMyFile.setImageResource(R.drawable.my_folder);
            mPhotos.setImageResource(R.drawable.photos_hower);
            mMusic.setImageResource(R.drawable.music);
        } else if (selected == 3) {
            mStorage.setImageResource(R.drawable.storage);
            mMyFile.setImageResource(R.drawable.my_folder);
            mPhotos.setImageResource(R.drawable.photos);
            mMusic.setImageResource(R.drawable.music_hower);
        }
    }

    /**
     * Each tap sets the index, repaints the icons and moves the pager. The title and the list
     * resets come from onPageSelected, which the pager invokes when the page actually changes.
     */
    private void tabClickListener() {

        mStorage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CURRENT_SELECTED = 0;
                setupTabIcon(CURRENT_SELECTED);
                viewPager.setCurrentItem(CURRENT_SELECTED);
            }
        });

        mMyFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CURRENT_SELECTED = 1;
                setupTabIcon(CURRENT_SELECTED);
                viewPager.setCurrentItem(CURRENT_SELECTED);
            }
        });

        mPhotos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CURRENT_SELECTED = 2;
                setupTabIcon(CURRENT_SELECTED);
                viewPager.setCurrentItem(CURRENT_SELECTED);
            }
        });

        mMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CURRENT_SELECTED = 3;
                setupTabIcon(CURRENT_SELECTED);
                viewPager.setCurrentItem(CURRENT_SELECTED);
            }
        });
    }

    /**
     * The order of addFragment calls fixes each page's position, so it must stay aligned with the
     * CURRENT_SELECTED meanings and the mTitles order.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new COM_RAKTA_WINZIP_UNRAR_StorageFragment(), mTitles[0]);
        adapter.addFragment(new COM_RAKTA_WINZIP_UNRAR_MyFilesFragment(), mTitles[1]);
        adapter.addFragment(new COM_RAKTA_WINZIP_UNRAR_PhotosFragment(), mTitles[2]);
        adapter.addFragment(new COM_RAKTA_WINZIP_UNRAR_MusicFragment(), mTitles[3]);
        viewPager.setAdapter(adapter);
    }

    private void myAddOnPageChangeListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Example: swiping from photos (2) to my files (1) runs the branches for "not 0", "not
            // 2" and "not 3". These clear listForZip, imagesForZip and musicForZip, while zip_list
            // is kept because the new page is 1.
            public void onPageSelected(int position) {
                CURRENT_SELECTED = position;
                mTitle.setText(mTitles[CURRENT_SELECTED]);
                setupTabIcon(CURRENT_SELECTED);
                if (CURRENT_SELECTED != 0) {
                    COM_RAKTA_WINZIP_UNRAR_Constant.listForZip.clear();
                    COM_RAKTA_WINZIP_UNRAR_StorageFragment.listView.setVisibility(View.VISIBLE);
                    COM_RAKTA_WINZIP_UNRAR_StorageFragment.mListView.setVisibility(View.GONE);
                    COM_RAKTA_WINZIP_UNRAR_StorageFragment.adapter.notifyDataSetChanged();
                    mZip.setVisibility(View.GONE);
                }
                if (CURRENT_SELECTED != 1) {
                    COM_RAKTA_WINZIP_UNRAR_Constant.zip_list.clear();
                    COM_RAKTA_WINZIP_UNRAR_MyFilesFragment.adapter.notifyDataSetChanged();
                    mShare.setImageResource(R.drawable.share);
                    mDelete.setImageResource(R.drawable.delete);
                }
                if (CURRENT_SELECTED != 2) {
                    // Any exception raised while touching these static fragment views or adapters
                    // is caught and ignored, so the remaining resets and the icon update still
                    // run.
                    try {
                        COM_RAKTA_WINZIP_UNRAR_Constant.imagesForZip.clear();
                        COM_RAKTA_WINZIP_UNRAR_PhotosFragment.mListView.setVisibility(View.VISIBLE);
                        COM_RAKTA_WINZIP_UNRAR_PhotosFragment.mListView1.setVisibility(View.GONE);
                        COM_RAKTA_WINZIP_UNRAR_PhotosFragment.adapter.notifyDataSetChanged();
                        COM_RAKTA_WINZIP_UNRAR_PhotosFragment.photoAdapter.notifyDataSetChanged();
                        mZip.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
                if (CURRENT_SELECTED != 3) {
                    try {
                        COM_RAKTA_WINZIP_UNRAR_MusicFragment.mListView.setVisibility(View.VISIBLE);
                        COM_RAKTA_WINZIP_UNRAR_MusicFragment.mListView1.setVisibility(View.GONE);
                        COM_RAKTA_WINZIP_UNRAR_Constant.musicForZip.clear();
                        mZip.setVisibility(View.GONE);
                        COM_RAKTA_WINZIP_UNRAR_MusicFragment.adapter.notifyDataSetChanged();
                        COM_RAKTA_WINZIP_UNRAR_MusicFragment.musicAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
                // setActionBarIcons runs last, so its visibility rule overrides the GONE set in
                // the branches above. For example, on landing on photos the "not 3" branch hides
                // zip, and this call makes it visible again.
                mZip.setImageResource(R.drawable.zip_unselect);
                setActionBarIcons();
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Index 0 shows no action buttons, and index 1 shows share and delete. Any other value,
     * including 2 and 3, shows only zip.
     */
    private void setActionBarIcons() {
        if (CURRENT_SELECTED == 0) {
            mShare.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
            mZip.setVisibility(View.GONE);
        } else if (CURRENT_SELECTED == 1) {
            mShare.setVisibility(View.VISIBLE);
            mDelete.setVisibility(View.VISIBLE);
            mZip.setVisibility(View.GONE);
        } else {
            mShare.setVisibility(View.GONE);
            mDelete.setVisibility(View.GONE);
            mZip.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Holds the page fragments in the order they are added. Titles are stored alongside them, but
     * getPageTitle returns null, so the toolbar title is set separately from mTitles.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position at or beyond the number of added fragments throws
            // IndexOutOfBoundsException; getCount bounds the positions the pager asks for.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }
    }

    @Override
    public void onBackPressed() {
        myBackpress();
        // If the current page's back handling finished the activity, the exit popup is started
        // next.
        if (isFinishing()) startActivity(new Intent(this, COM_RAKTA_WINZIP_UNRAR_Exit.class));
        // After the tab's own back handling the static index follows the page still shown, and
        // resets to Storage when the activity closes, so the next start begins on Storage.
        CURRENT_SELECTED = isFinishing() ? 0 : viewPager.getCurrentItem();
        setupTabIcon(CURRENT_SELECTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sets the adaptive size on the banner view and requests an ad through the consent library
     * only when the splash screen's isfromplay flag is true; otherwise the view is sized but
     * nothing is loaded.
     */
    private void loadBanner() {
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        if (SplashScreenActivity.isfromplay) {
            AdRequest adRequest = ConsentSDK.getAdRequest(this);
            adView.loadAd(adRequest);
        }
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to density-independent units, truncating the result. For
        // example, 1080 px at density 2.75 gives 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
