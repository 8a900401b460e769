/*
 * Hosts the app in one activity: setContent composes the navigation graph and the reminder dialog,
 * and a back callback picks between leaving and popping by the shared utils.backCondition and
 * utils.backHandler strings. SetUpNavigation fills navController while composing, so the callback
 * relies on that first composition having run.
 */
package com.selriren.serbianbible

import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import com.selriren.serbianbible.navigation.Screen
import com.selriren.serbianbible.navigation.SetUpNavigation
import com.selriren.serbianbible.view.ReminderDialog
import com.selriren.serbianbible.view.utils

class MainActivity : ComponentActivity() {
    /**
     * Assigned by SetUpNavigation; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavHostController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the menu home back leaves the app; from the other menu back returns to the menu home.
                when {
                    utils.backCondition == "menuscreenHome" -> finish()
                    utils.backHandler == "Menu" && utils.backCondition == "MenuScreen" ->
                        navController.popBackStack(Screen.menuscreenHome.route, false)
                    // Otherwise pop one screen; popBackStack returns false when nothing is left to
                    // pop, and the activity then finishes.
                    !navController.popBackStack() -> finish()
                }
            }
        })
        setContent {
            SetUpNavigation(this)
            ReminderDialog(this)
        }
    }

    @Suppress("DEPRECATION")
    fun checkForInternet(): Boolean =
        getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true
}
