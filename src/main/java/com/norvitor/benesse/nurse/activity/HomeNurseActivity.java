/*
 * Nurse home screen that waits for preferences before it builds a drawer-based layout. onCreate
 * gets the view model and loads the nurse Koin module. If the device is online, it observes
 * preferences and builds the layout through intentMethodOnFragment when they arrive; if offline,
 * it does so after the user confirms a dialog. intentMethodOnFragment sets up the toolbar, the
 * drawer and the logo, then picks the first fragment from the intent's "page" extra. Drawer picks
 * swap fragments into content_frame and clear badge flags, and setMenuStatus redraws badge icons
 * and enables or disables items from connectivity and the subscription flags. toolbar_title and
 * navigationView stay null until intentMethodOnFragment has run.
 */
package com.norvitor.benesse.nurse.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.norvitor.benesse.R;
import com.norvitor.benesse.common.ui.TitleSetter;
import com.norvitor.benesse.common.ui.calendar.CalendarFragment;
import com.norvitor.benesse.common.ui.fragment.HelpFragment;
import com.norvitor.benesse.common.ui.fragment.SettingsFragment;
import com.norvitor.benesse.di.NurseModuleKt;
import com.norvitor.benesse.domain.entities.Preferences;
import com.norvitor.benesse.nurse.fragment.MessageFragment;
import com.norvitor.benesse.nurse.fragment.NurseNotificationFragment;
import com.norvitor.benesse.nurse.fragment.NurseVideoChatFragment;
import com.norvitor.benesse.nurse.fragment.RewardsFragment;
import com.norvitor.benesse.nurse.fragment.WellBeingNurseUpdateFragment;
import com.norvitor.benesse.nurse.offline.OfflineUtilsKt;
import com.norvitor.benesse.nurse.viewmodels.HomeNurseViewModel;
import com.norvitor.benesse.services.repositories.BadgeStatusRepository;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;

import org.koin.core.context.GlobalContextExtKt;

public class HomeNurseActivity extends AppCompatActivity implements
        NavigationView.OnNavigationItemSelectedListener, TitleSetter {

    /**
     * Holds boolean badge flags under the keys "messaging_badge", "video_badge" and
     * "notifications_badge"; setMenuStatus reads them and two of the drawer items clear them.
     */
    private BadgeStatusRepository badgeRepo;
    /**
     * Set by the first back press and cleared by a delayed task 2000 ms later; a second press
     * while it is still set lets the activity close.
     */
    boolean doubleBackToExitPressedOnce = false;
    private HomeNurseViewModel homeNurseViewModel;
    Toolbar toolbar;
    NavigationView navigationView;
    /**
     * Last chosen fragment; it stays across selections, so if an item id matches no case, the
     * previous instance is committed again.
     */
    Fragment fragment = null;

    TextView toolbar_title;
    ImageView imageView_header, close_button, imageView_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this activity, so preferences loaded into it survive
        // configuration changes.
        homeNurseViewModel = ViewModelProviders.of(this).get(HomeNurseViewModel.class);
        GlobalContextExtKt.loadKoinModules(NurseModuleKt.getNurseModule());

        // The repository is created with this activity as its context, before any branch that
        // reads badges.
        badgeRepo = new BadgeStatusRepository(this);
        // The layout is not set yet on either branch; the screen stays empty until
        // intentMethodOnFragment runs.
        if (OfflineUtilsKt.isInternetAvailable(this)) {
            // Each non-null emission calls intentMethodOnFragment again, which reinflates the
            // whole layout; a null value only shows a toast and leaves the screen unbuilt.
            homeNurseViewModel.getPreferenceLiveData().observe(this, preferences -> {
                if (preferences == null) {
                    Toast.makeText(this, R.string.please_try_again, Toast.LENGTH_LONG).show();
                } else {
                    intentMethodOnFragment();
                }
            });
            // Starts the load whose result reaches the observer registered just above.
            homeNurseViewModel.loadPreferences();
        } else {
            // The dialog cannot be dismissed by back or outside taps, so OK is the only way to
            // build the layout; preferences are not loaded on this path.
            AlertDialog dialog = new AlertDialog.Builder(this).setMessage(R.string.offline_warning).setCancelable(false).setPositiveButton(R.string.ok, (dialog1, which) -> intentMethodOnFragment()).create();
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The drawer lookup is null-checked because back can be pressed before
        // intentMethodOnFragment has set the layout.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer != null && drawer.isDrawerOpen(GravityCompat.START)) {
            // There is no return after closing the drawer, so the same press also counts as the
            // first of the two exit presses.
            drawer.closeDrawer(GravityCompat.START);
        }

        if (doubleBackToExitPressedOnce) {
            // This is the second press within 2000 ms, so the default behavior runs, which
            // finishes the activity.
            super.onBackPressed();
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

        // The Handler is bound to the main thread's looper; after 2000 ms the flag resets, so a
        // later press starts the count over.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        switch (item.getItemId()) {
            // Each case sets the toolbar title and creates a fresh fragment; the shared commit
            // below shows it.
            case R.id.nav_message:
                toolbar_title.setText(getString(R.string.message_caps));
                fragment = new MessageFragment();
                break;
            case R.id.nav_wellbeingUpdates:
                toolbar_title.setText(getString(R.string.wellbeing_caps));
                fragment = new WellBeingNurseUpdateFragment();
                break;

            case R.id.nav_rewards:
                toolbar_title.setText(getString(R.string.rewards_caps));
                fragment = new RewardsFragment();
                break;
            case R.id.nav_notifications:
                toolbar_title.setText(getString(R.string.notifications_caps));
                fragment = new NurseNotificationFragment();
                // Clearing the flag makes the next setMenuStatus call show the plain notifications
                // icon instead of the badge one.
                badgeRepo.setBadgeStatus("notifications_badge", false);
                break;
            case R.id.nav_invitevideochat:
                toolbar_title.setText(getString(R.string.schedule_video_chat_caps));
                fragment = new NurseVideoChatFragment();
                // Opening video chat clears its badge the same way; the message item leaves
                // "messaging_badge" untouched.
                badgeRepo.setBadgeStatus("video_badge", false);
                break;
            case R.id.nav_calendar:
                toolbar_title.setText(getString(R.string.calendar));
                // Unlike the other fragments, the calendar receives this activity in its
                // constructor.
                fragment = new CalendarFragment(this);
                break;

            case R.id.nav_help:
                toolbar_title.setText(getString(R.string.help_caps));
                fragment = new HelpFragment();
                break;
            case R.id.nav_settings:
                toolbar_title.setText(getString(R.string.settings_caps));
                fragment = new SettingsFragment();
                break;
        }

        // fragment is null only if no case has ever matched since the activity started.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in content_frame, so only one screen fragment
            // is shown at a time.
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
        }

        // Unlike onBackPressed, this lookup is not null-checked, so it depends on the layout that
        // intentMethodOnFragment sets.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds the whole UI and shows the first fragment; callers are the preferences observer, the
     * offline dialog's OK button and nothing else shown.
     */
    public void intentMethodOnFragment() {
        setContentView(R.layout.activity_home_nurse);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar_title = findViewById(R.id.toolbar_title);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState aligns the toolbar's drawer icon with whether the drawer is currently open.
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        //Remove the icon image color
        navigationView.setItemIconTintList(null);
        // Drawer taps are routed to onNavigationItemSelected in this activity.
        navigationView.setNavigationItemSelectedListener(this);

        // Every drawer state change (dragging, settling, idle) re-runs setMenuStatus, so badge
        // icons and enabled states are refreshed as the drawer opens.
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                super.onDrawerStateChanged(newState);
                setMenuStatus();
            }
        });

        // The drawer's first header view holds the logo and the close button.
        View header = navigationView.getHeaderView(0);
        imageView_header = header.findViewById(R.id.imageView_header);
        close_button = header.findViewById(R.id.close_button);
        close_button.setOnClickListener(view -> {
            drawer.closeDrawer(GravityCompat.START);
        });

        // The same facility logo is loaded by Glide into both the drawer header and the toolbar
        // icon.
        final String logo = homeNurseViewModel.getFacilityLogo();
        Glide.with(this).load(logo).into(imageView_header);
        imageView_icon = findViewById(R.id.imageView_icon);
        Glide.with(this).load(logo).into(imageView_icon);

        Intent intent = getIntent();
        if (intent != null) {
            // "Event" opens video chat with an event id, "Message" goes through the drawer handler
            // and "NurseNotification" opens notifications; any other value commits no fragment and
            // leaves content_frame empty.
            String page = intent.getStringExtra("page");
            if (page != null) {
                switch (page) {
                    case "Event":
                        toolbar_title.setText(getString(R.string.schedule_video_chat_caps));
                        fragment = new NurseVideoChatFragment();

                        Bundle args = new Bundle();
                        // If the intent has no "event" extra, the fragment receives id -1.
                        args.putLong("id", intent.getLongExtra("event", -1));
                        fragment.setArguments(args);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, fragment);
                        transaction.commit();
                        // The menu is checked by position, not id; index 5 is taken to be video
                        // chat, and setMenuStatus relies on the same order (0 wellbeing, 1
                        // rewards, 4 notifications, 5 video chat).
                        navigationView.getMenu().getItem(5).setChecked(true);
                        break;
                    case "Message":
                        // Reusing the drawer handler sets the title, commits the fragment and
                        // closes the drawer in one call.
                        onNavigationItemSelected(navigationView.getMenu().findItem(R.id.nav_message));
                        break;
                    case "NurseNotification":
                        toolbar_title.setText(getString(R.string.notifications_caps));
                        // This path opens notifications directly, so unlike a drawer tap it does
                        // not clear "notifications_badge".
                        fragment = new NurseNotificationFragment();
                        // The variable declared in the "Event" case is still in scope here and
                        // gets a new transaction.
                        transaction = getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.content_frame, fragment);
                        transaction.commit();
                        navigationView.getMenu().getItem(4).setChecked(true);
                        break;
                }
            } else {
                // When there is no page extra, the wellbeing screen is the default, and the
                // null-intent branch below does the same.
                toolbar_title.setText(getString(R.string.wellbeing_caps));
                fragment = new WellBeingNurseUpdateFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, fragment);
                transaction.commit();
                navigationView.getMenu().getItem(0).setChecked(true);
            }
        } else {
            toolbar_title.setText(getString(R.string.wellbeing_caps));
            fragment = new WellBeingNurseUpdateFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment);
            transaction.commit();
            navigationView.getMenu().getItem(0).setChecked(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning true lets the menu be shown, and this call refreshes the drawer items at that
        // point.
        setMenuStatus();
        return true;
    }

    private void setMenuStatus() {
        // This is the current LiveData value, without observing, so it is null if preferences
        // never loaded, as on the offline path.
        final Preferences preferences = homeNurseViewModel.getPreferenceLiveData().getValue();

        // Badge icons are set first; a subscription flag of 0 below replaces them with a disabled
        // icon.
        navigationView.getMenu().findItem(R.id.nav_message).setIcon(
                badgeRepo.getBadgeStatus("messaging_badge") ? R.drawable.messaging_badge :
                        R.drawable.ic_menu_sendmessage);

        navigationView.getMenu().findItem(R.id.nav_invitevideochat).setIcon(
                badgeRepo.getBadgeStatus("video_badge") ? R.drawable.video_badge :
                        R.drawable.ic_menu_video);

        navigationView.getMenu().findItem(R.id.nav_notifications).setIcon(
                badgeRepo.getBadgeStatus("notifications_badge") ? R.drawable.notifications_badge :
                        R.drawable.ic_menu_notifications);

        // Connectivity is checked again on every call, so items turn on or off as the network
        // changes between drawer moves.
        boolean internetCheck = OfflineUtilsKt.isInternetAvailable(this);
        if (preferences != null) {
            navigationView.getMenu().findItem(R.id.nav_invitevideochat).setEnabled(internetCheck);
            navigationView.getMenu().findItem(R.id.nav_help).setEnabled(internetCheck);
            navigationView.getMenu().findItem(R.id.nav_notifications).setEnabled(internetCheck);
            navigationView.getMenu().findItem(R.id.nav_rewards).setEnabled(internetCheck);

            // Example: with getPushNotificationSub() returning 0 and "notifications_badge" true,
            // the item ends up disabled with the disabled icon, not the badge one.
            if (preferences.getPushNotificationSub() == 0) {
                navigationView.getMenu().getItem(4).setEnabled(false);
                navigationView.getMenu().getItem(4).setIcon(R.drawable.ic_menu_notification_disable);
            }
            // Rewards is disabled if either the subscription flag or the view model's points check
            // is 0, even when the device is online.
            if (preferences.getRewardsProgramSub() == 0 || homeNurseViewModel.getRewardsPointCheck() == 0) {
                navigationView.getMenu().getItem(1).setEnabled(false);
                navigationView.getMenu().getItem(1).setIcon(R.drawable.ic_reward_disable);
            }
            if (preferences.getVideoChatSub() == 0) {
                navigationView.getMenu().getItem(5).setEnabled(false);
                navigationView.getMenu().getItem(5).setIcon(R.drawable.ic_menu_video_disable);
            }
        } else {
            // Without preferences, only connectivity decides which items are enabled, and no
            // subscription-based disabling applies.
            navigationView.getMenu().findItem(R.id.nav_invitevideochat).setEnabled(internetCheck);
            navigationView.getMenu().findItem(R.id.nav_help).setEnabled(internetCheck);
            navigationView.getMenu().findItem(R.id.nav_notifications).setEnabled(internetCheck);
            navigationView.getMenu().findItem(R.id.nav_rewards).setEnabled(internetCheck);
        }
    }

    @Override
    public void setTitle(String title) {
        toolbar_title.setText(title);
    }
}
