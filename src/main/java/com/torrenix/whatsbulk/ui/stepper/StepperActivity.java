/*
 * Shows a five-page swipeable intro in a ViewPager, where StepperPagerAdapter builds each page
 * from the titles, descriptions and imageUrls arrays at the same index. A row of dots and the next
 * button follow the selected page. onCreate must fill descriptions before it attaches the adapter,
 * because every page reads all three arrays. Page changes go through pageChangeListener, which
 * redraws the dots with showDots and switches the button text and the tutorial button on the last
 * page.
 */
package com.torrenix.whatsbulk.ui.stepper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import base.BaseActivity2;

import com.bumptech.glide.Glide;
import com.torrenix.whatsbulk.R;
import com.torrenix.whatsbulk.helpers.AppHelper;

import androidx.preference.PreferenceManager;

import stepper.callback.StepperClickListener;
import stepper.callback.TutorialClickListener;

public class StepperActivity extends BaseActivity2 {

    /**
     * Index of the dot that is highlighted before the ViewPager reports any selection, which is
     * the pager's first page.
     */
    public static final int DEFAULT_INDEX = 0;

    public ViewPager viewPager;
    public Button nextButton;
    public Button tutorialButton;

    /**
     * Sets the page count: getCount, showDots and the last-page check all use titles.length, so
     * descriptions and imageUrls need at least as many entries.
     */
    public final String[] titles = {
            "Thanks for installing WB",
            "Contact Import options",
            "Multi file attachment",
            "Message Delay",
            "WhatsApp Support"
    };

    /**
     * Starts empty and is replaced in onCreate; a page built before that would throw
     * ArrayIndexOutOfBoundsException.
     */
    public String[] descriptions = new String[0];


    public final String[] imageUrls = {
            "https://images.example/stepper/pricing-table.png",
            "https://images.example/stepper/device.png",
            "https://images.example/stepper/new_message.png",
            "https://images.example/stepper/screenshot.png",
            "https://images.example/stepper/support.png"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trouble_shoot);

        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        tutorialButton = findViewById(R.id.btn_tutorial);

        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and the translucent flag cleared, or
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, and OR-ing it in keeps the
        // visibility flags that are already set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View content = this.findViewById(android.R.id.content);
            content.setSystemUiVisibility(content.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        String priceMessage = "You are a premium member. We will be bringing more updates to you in the coming releases";

        // The first text is fixed at creation time from the purchase state: buyers get
        // priceMessage, and everyone else gets the upgrade text with the stored purchase_price or
        // the INR 550 default. Entries must stay in the same order as titles.
        descriptions = new String[]{
                AppHelper.isPurchased(this) ? priceMessage
                        : "you can upgrade to premium version as one time in-app purchase - " + PreferenceManager.getDefaultSharedPreferences(this).getString("purchase_price", "INR 550"),
                "You have multiple contact import options.",
                "You can attach video, image and files such as pdf, doc, excel etc",
                "You can set the default WhatsApp type to send the messages and the time delay between messages in settings",
                "Our Support desk will always there to help you"
        };

        //init the default state
        showDots(DEFAULT_INDEX);

        //Set the adapter
        StepperPagerAdapter pagerAdapter = new StepperPagerAdapter();
        // Attached only after descriptions is filled, because instantiateItem reads
        // descriptions[position].
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        nextButton.setOnClickListener(new StepperClickListener(this, 0));

        findViewById(R.id.bt_close).setOnClickListener(new StepperClickListener(this, 1));

        tutorialButton.setOnClickListener(new TutorialClickListener(this));
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //nothing to do
        }

        @Override
        public void onPageSelected(int position) {
            //Change bottom dots as current page position changes
           showDots(position);
            // If the current page is last page
            // then change button text to 'GOT IT'
            if (position == titles.length - 1) {
                // The last index is titles.length - 1, so with five titles page 4 shows GOT IT and
                // the tutorial button. Every other page puts back NEXT and hides the button, which
                // also covers swiping back.
                nextButton.setText(getString(R.string.GOT_IT));
                nextButton.setTextColor(Color.WHITE);
                tutorialButton.setVisibility(View.VISIBLE);
            } else {
                nextButton.setText(getString(R.string.NEXT));
                nextButton.setTextColor(getResources().getColor(R.color.white));
                tutorialButton.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            //nothing to do
        }
    };

    /**
     * Rebuilds the whole row on each call: it removes all views, adds one grey_200 circle per
     * title, then tints the dot at position with colorAccent. position must lie in
     * 0..titles.length - 1; for position 2 of 5, the third dot is accented.
     */
    public final void showDots(int position) {
        LinearLayout dotsLayout = findViewById(R.id.layoutDots);
        ImageView[] imgDots  = new ImageView[titles.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < imgDots.length; i++) {
            imgDots[i] = new ImageView(this);
            // Size and margins are raw pixels, not dp, so dots look smaller on denser screens.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, 15);
            params.setMargins(10, 10, 10, 10);
            imgDots[i].setLayoutParams(params);

            imgDots[i].setImageResource(R.drawable.circular_bg);
            imgDots[i].setColorFilter(getResources().getColor(R.color.grey_200), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(imgDots[i]);
        }
        imgDots[position].setImageResource(R.drawable.circular_bg);
        imgDots[position].setColorFilter(getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
    }


    /**
     * Each page's key is its inflated view, so isViewFromObject compares by identity and
     * destroyItem casts the key back to a View to remove it.
     */
    public final class StepperPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = ((LayoutInflater)
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.item_stepper_wizard, container, false);

            TextView title = view.findViewById(R.id.title);
            title.setText(titles[position]);
            TextView description = view.findViewById(R.id.description);
            description.setText(descriptions[position]);

            //set image
            ImageView image = view.findViewById(R.id.image);
            // A failure while starting the image load is printed and ignored, so the page still
            // gets its title and description.
            try {
                Glide.with(StepperActivity.this)
                        .load(imageUrls[position])
                        .into(image);
            }catch(Exception e){
                e.printStackTrace();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

}
