/*
 * Hosts the family member's main screen: a navigation drawer whose items swap fragments into one
 * content frame, a toolbar title that follows the chosen item, and menu icons that show unread
 * badges. The layout is built only after the view model delivers non-null preferences, so onCreate
 * only wires the observer and starts the load, and intentMethodOnFragment does the rest. That
 * method opens the section named by the launch intent's "page" extra or defaults to loved ones,
 * then disables menu entries whose subscription value is 0. Badge flags live in
 * BadgeStatusRepository: opening some sections clears them, and each drawer opening rereads them
 * to pick icons.
 */
package com.norvitor.benesse.familymember.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.ui.TitleSetter;
import com.norvitor.benesse.common.ui.calendar.CalendarFragment;
import com.norvitor.benesse.common.ui.fragment.HelpFragment;
import com.norvitor.benesse.common.ui.fragment.SettingsFragment;
import com.norvitor.benesse.di.FamilyMemberModuleKt;
import com.norvitor.benesse.domain.entities.Preferences;
import com.norvitor.benesse.familymember.ui.fragment.FamilyVideoChatFragment;
import com.norvitor.benesse.familymember.ui.fragment.FundTransferFragment;
import com.norvitor.benesse.familymember.ui.fragment.LovedOnesFragment;
import com.norvitor.benesse.familymember.ui.fragment.NotificationFragment;
import com.norvitor.benesse.familymember.ui.fragment.SendMessageFragment;
import com.norvitor.benesse.familymember.ui.fragment.WellBeingFragment;
import com.norvitor.benesse.familymember.viewmodel.HomeViewModel;
import com.norvitor.benesse.services.repositories.BadgeStatusRepository;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import org.koin.core.context.GlobalContextExtKt;

/**
 * Base screen for after login of the family member
 */

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, TitleSetter {

    /**
     * Last fragment chosen, either by drawer navigation or by the launch intent;
     * onNavigationItemSelected and intentMethodOnFragment both write it.
     */
    Fragment fragment = null;
    NavigationView navigationView;
    Toolbar toolbar;
    ImageView imageView_header, imageView_icon, close_button;
    TextView toolbar_title;
    SharedPreferences shared_pref;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Handler task; a second
     * press while it is true exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    private BadgeStatusRepository badgeRepo;
    private HomeViewModel homeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the family member Koin module with the global Koin context before the view
        // model and the repository are created.
        GlobalContextExtKt.loadKoinModules(FamilyMemberModuleKt.getFamilyMemberModule());
        homeViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        badgeRepo = new BadgeStatusRepository(this);
        shared_pref = getSharedPreferences(getResources().getString(R.string.shared_pref), MODE_PRIVATE);
        // No setContentView happens in onCreate: the layout is built inside this observer, so the
        // views and toolbar_title stay unassigned until non-null preferences arrive. A null value
        // only shows a retry toast, and each non-null emission rebuilds the whole layout.
        homeViewModel.getPreferenceLiveData().observe(this, preferences -> {
            if(preferences == null) {
                Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_LONG).show();
            } else {
                intentMethodOnFragment();
            }
        });
        // The result reaches the observer above once the activity is at least started, because
        // LiveData delivers only to active observers.
        homeViewModel.loadPreferences();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Closing an open drawer does not return early, so the same press also arms the exit flag
        // below.
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
            return;
        }

        // Example: a press at 0 ms shows the toast; another press before 2000 ms calls super and
        // leaves; after 2000 ms the flag is false again and the next press starts the cycle over.
        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each branch sets the toolbar title and a new fragment; the well-being, notifications and
        // video branches also clear their badge flag, so the next drawer opening shows the plain
        // icon.
        if (id == R.id.nav_lovedones) {
            toolbar_title.setText(getString(R.string.lovedones_caps));
            fragment = new LovedOnesFragment();
        } else if (id == R.id.nav_wellbeingupdates) {
            toolbar_title.setText(getString(R.string.wellbeing_caps));
            fragment = new WellBeingFragment();
            badgeRepo.setBadgeStatus("wellbeing_badge", false);
        }  else if (id == R.id.nav_notifications) {
            toolbar_title.setText(getString(R.string.notifications_caps));
            fragment = new NotificationFragment();
            badgeRepo.setBadgeStatus("notifications_badge", false);
        } else if (id == R.id.nav_sendmessage) {
            toolbar_title.setText(getString(R.string.send_message_caps));
            fragment = new SendMessageFragment();
        } else if (id == R.id.nav_fundAccount) {
            // Fund transfer opens only when the view model reports that payments are available;
            // otherwise a toast asks the user to contact the admin and no new fragment is created.
            if(homeViewModel.isPaymentAvailable()) {
                toolbar_title.setText(getString(R.string.transfer_caps));
                fragment = new FundTransferFragment();
            } else {
                Toast.makeText(this, R.string.please_contact_admin, Toast.LENGTH_LONG).show();
            }
        } else if (id == R.id.nav_scheduleVideoChat) {
            toolbar_title.setText(getString(R.string.schedule_video_chat_caps));
            fragment = new FamilyVideoChatFragment();
            badgeRepo.setBadgeStatus("video_badge", false);
        } else if (id == R.id.nav_settings) {
            toolbar_title.setText(getString(R.string.settings_caps));
            fragment = new SettingsFragment();
        } else if (id == R.id.nav_help) {
            toolbar_title.setText(getResources().getText(R.string.help_caps));
            fragment = new HelpFragment();
        } else if (id == R.id.nav_calendar) {
            toolbar_title.setText(getResources().getText(R.string.calendar));
            // CalendarFragment is given this activity, which implements TitleSetter through
            // setTitle below.
            fragment = new CalendarFragment(this);
        }
        // Replace, not add, keeps one section in the content frame at a time; the transaction is
        // not added to the back stack, so back presses reach the exit logic instead of earlier
        // sections.
        if (fragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, fragment);
            fragmentTransaction.commit();
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected even when no new fragment was created.
        return true;
    }

    public void intentMethodOnFragment() {
        // Runs from the preferences observer; the layout is set here, so every view field is
        // assigned in this method before it is used.
        setContentView(R.layout.activity_home);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        toolbar_title = findViewById(R.id.toolbar_title);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle connects the toolbar's drawer button to the drawer, and syncState matches its
        // icon to the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        // A null tint list shows the menu drawables in their own colours instead of one uniform
        // tint.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(this);
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                super.onDrawerOpened(drawerView);

                // Icons are recomputed from the repository flags on every opening, so flags
                // changed while the drawer was closed show up the next time it opens.
                navigationView.getMenu().findItem(R.id.nav_sendmessage)
                        .setIcon(badgeRepo.getBadgeStatus("messaging_badge")
                                ? R.drawable.messaging_badge : R.drawable.ic_menu_sendmessage);

                navigationView.getMenu().findItem(R.id.nav_scheduleVideoChat)
                        .setIcon(badgeRepo.getBadgeStatus("video_badge")
                                ? R.drawable.video_badge : R.drawable.ic_menu_video);

                navigationView.getMenu().findItem(R.id.nav_notifications)
                        .setIcon(badgeRepo.getBadgeStatus("notifications_badge")
                                ? R.drawable.notifications_badge : R.drawable.ic_menu_notifications);

                navigationView.getMenu().findItem(R.id.nav_wellbeingupdates)
                        .setIcon(badgeRepo.getBadgeStatus("wellbeing_badge")
                                ? R.drawable.wellbeing_badge : R.drawable.ic_menu_wellbeing);

            }
        });

        View hView = navigationView.getHeaderView(0);
        imageView_header = hView.findViewById(R.id.imageView_header);
        close_button = hView.findViewById(R.id.close_button);
        close_button.setOnClickListener(view -> drawer.closeDrawer(Gravity.LEFT));

        // The same facility logo URL fills both the drawer header image and the toolbar icon.
        String facilityLogoUrl = homeViewModel.getFacilityLogo();
        Glide.with(this).load(facilityLogoUrl).into(imageView_header);

        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this).load(facilityLogoUrl).into(imageView_icon);

        Intent intent= getIntent();
        if(intent != null) {
            // The "page" extra picks the start section; a value that matches no case opens no
            // fragment.
            String page = intent.getStringExtra("page");
            if (page != null) {
                switch (page) {
                    case "WellBeingScreen":
                        // Hands off to the resident well-being screen and finishes this activity;
                        // that screen's back action starts a new HomeActivity.
                        startActivity(new Intent(this, ParticularWellBeingActivity.class));
                        finish();
                        break;
                    case "Event":
                        toolbar_title.setText(getString(R.string.schedule_video_chat_caps));
                        fragment = new FamilyVideoChatFragment();
                        Bundle bundle = new Bundle();
                        // The event id reaches FamilyVideoChatFragment as argument "id", or -1
                        // when the intent has no "event" extra.
                        bundle.putLong("id", intent.getLongExtra("event", -1));
                        fragment.setArguments(bundle);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.content_frame, fragment);
                        fragmentTransaction.commit();
                        // Menu items are checked by position, both here and in the subscription
                        // checks below, so these indices must follow any change to the order of
                        // the drawer menu.
                        navigationView.getMenu().getItem(6).setChecked(true);
                        break;
                    case "FamilyNotification":
                        toolbar_title.setText(getString(R.string.notifications_caps));
                        fragment = new NotificationFragment();
                        FragmentManager fragmentManager1 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction1 = fragmentManager1.beginTransaction();
                        fragmentTransaction1.replace(R.id.content_frame, fragment);
                        fragmentTransaction1.commit();
                        navigationView.getMenu().getItem(2).setChecked(true);
                        break;
                    case "ChatScreenActivity":
                        toolbar_title.setText(getString(R.string.send_message_caps));
                        fragment = new SendMessageFragment();
                        FragmentManager fragmentManager2 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction2 = fragmentManager2.beginTransaction();
                        fragmentTransaction2.replace(R.id.content_frame, fragment);
                        fragmentTransaction2.commit();
                        navigationView.getMenu().getItem(3).setChecked(true);
                        break;
                    case "FundTransferActivity":
                        toolbar_title.setText(getString(R.string.fund_account_caps));
                        fragment = new FundTransferFragment();
                        FragmentManager fragmentManager3 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction3 = fragmentManager3.beginTransaction();
                        fragmentTransaction3.replace(R.id.content_frame, fragment);
                        fragmentTransaction3.commit();
                        navigationView.getMenu().getItem(4).setChecked(true);
                        break;
                }
            } else {
                // With no page extra, the loved ones section opens through the normal navigation
                // handler, which also closes the drawer.
                MenuItem item = navigationView.getMenu().findItem(R.id.nav_lovedones);
                onNavigationItemSelected(item);
                item.setChecked(true);
            }
        } else {
            MenuItem item = navigationView.getMenu().findItem(R.id.nav_lovedones);
            onNavigationItemSelected(item);
            item.setChecked(true);
        }

        // This is the value that triggered the current call, because the method runs from the
        // preferences observer.
        Preferences preferences = homeViewModel.getPreferenceLiveData().getValue();
        // A notification subscription of 0 disables item 2, unchecks it, greys its title and swaps
        // in the disabled icon, even when the launch intent has just checked it.
        if(preferences != null && preferences.getPushNotificationSub() == 0) {
            navigationView.getMenu().getItem(2).setEnabled(false);
            navigationView.getMenu().getItem(2).setChecked(false);
            setTextColorForMenuItem(navigationView.getMenu().getItem(2), R.color.colorMediumGray);
            navigationView.getMenu().getItem(2).setIcon(R.drawable.ic_menu_notification_disable);
        }

        // Index 6 is disabled and greyed when the video chat subscription is 0.
        if(preferences.getVideoChatSub() == 0) {
            navigationView.getMenu().getItem(6).setEnabled(false);
            navigationView.getMenu().getItem(6).setChecked(false);
            setTextColorForMenuItem(navigationView.getMenu().getItem(6), R.color.colorMediumGray);
            navigationView.getMenu().getItem(6).setIcon(R.drawable.ic_menu_video_disable);
        }
    }

    private void setTextColorForMenuItem(MenuItem menuItem, @ColorRes int color) {
        // Wraps the whole title in one colour span from index 0 to its length, so the title
        // becomes plain text with only this colour.
        SpannableString spanString = new SpannableString(menuItem.getTitle().toString());
        spanString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, color)), 0, spanString.length(), 0);
        menuItem.setTitle(spanString);
    }

    @Override
    public void setTitle(String title) {
        toolbar_title.setText(title);
    }
}
