/*
 * Draws the app's text pages (about, feedback, privacy, terms, subscription) on one shared
 * scrolling layout, and hands sharing, rating, mail and store links to other apps through intents.
 * page supplies the title and column, appButton the full-width buttons, and textPage the static
 * pages with a back button. Navigation goes through the passed NavController, and intents start
 * from the passed MainActivity.
 */
package com.selriren.serbianbible.view

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.navigation.Screen

/**
 * Opens the link in whatever app the system picks for ACTION_VIEW, such as a browser or the store.
 */
private fun open(mainActivity: MainActivity, url: String) = mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

/** The store's page of this app. */
internal fun storeLink(mainActivity: MainActivity) = "https://play.google.com/store/apps/details?id=" + mainActivity.packageName

/**
 * Shared page frame: verticalScroll comes before padding, so the padding scrolls with the content,
 * and children sit 12.dp apart; the 24 title ignores font scaling.
 */
@Composable
private fun page(title: Int, content: @Composable () -> Unit) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), Arrangement.spacedBy(12.dp)) {
        Text(stringResource(title), fontSize = getNonScaledSp(24))
        content()
    }

/**
 * Full-width button in the reset colour; label fills the Button's Row slot, which is why the
 * labels are RowScope lambdas.
 */
@Composable
private fun appButton(onClick: () -> Unit, label: @Composable RowScope.() -> Unit) =
    Button(onClick, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(colorResource(R.color.reset)), content = label)

@Composable
fun AboutUs(navController: NavController, mainActivity: MainActivity) = page(R.string.menuhome_about) {
    Text(stringResource(R.string.about_text))
    // Feedback is reached by path, so the route becomes feedback/AboutUs and the mail subject
    // names this page.
    appButton({ navController.navigate(Screen.feedback.route + "/" + Screen.AboutUs.route) }, AboutUsButtonLabels.feedback)
    appButton({
        // createChooser makes the system show its share sheet each time rather than going straight
        // to a default app; the null title leaves the sheet's heading to the system.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storeLink(mainActivity))
        mainActivity.startActivity(Intent.createChooser(send, null))
    }, AboutUsButtonLabels.shareApp)
    appButton({ open(mainActivity, storeLink(mainActivity)) }, AboutUsButtonLabels.rateApp)
    TextButton({ navController.navigate(Screen.Privacypolicy.route) }) { Text(stringResource(R.string.privacy_title)) }
    TextButton({ navController.navigate(Screen.TermsandCondition.route) }) { Text(stringResource(R.string.terms_title)) }
}

@Composable
fun feedback(navController: NavController, mainActivity: MainActivity, screenName: String) = page(R.string.feedback) {
    // remember keeps the draft only while this destination stays composed, so rotation or leaving
    // the page clears it.
    val text = remember { mutableStateOf("") }
    TextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.feedback_hint)) })
    Button({
        // Text that is empty or only spaces shows a toast; otherwise a mailto ACTION_SENDTO opens
        // a mail app with the subject "feedback title: screenName" and the text as the body.
        if (text.value.isBlank()) utils.ToastMessage(mainActivity, mainActivity.getString(R.string.feedback_empty))
        else mainActivity.startActivity(
            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mainActivity.getString(R.string.feedback_mail)))
                .putExtra(Intent.EXTRA_SUBJECT, mainActivity.getString(R.string.feedback) + ": " + screenName)
                .putExtra(Intent.EXTRA_TEXT, text.value)
        )
    }) { Text(stringResource(R.string.feedback_send)) }
}

/**
 * Static page: one string resource and a back button that pops one entry.
 */
@Composable
private fun textPage(navController: NavController, title: Int, text: Int) = page(title) {
    Text(stringResource(text))
    Button({ navController.popBackStack() }) { Text(stringResource(R.string.menuhome_back)) }
}

@Composable
fun Privacypolicy(navController: NavController, mainActivity: MainActivity) = textPage(navController, R.string.privacy_title, R.string.privacy_text)

@Composable
fun TermsandCondition(navController: NavController, mainActivity: MainActivity) = textPage(navController, R.string.terms_title, R.string.terms_text)

@Composable
fun subscription(mainActivity: MainActivity) = page(R.string.menuhome_subscription) {
    Text(stringResource(R.string.subscription_offer))
    // AfterSubscription.content has an empty body, so nothing shows between the offer and the
    // button.
    AfterSubscription.content()
    // Opens the store's subscription management page for this package.
    Button({ open(mainActivity, "https://play.google.com/store/account/subscriptions?package=" + mainActivity.packageName) }) {
        Text(stringResource(R.string.subscription_button))
    }
}
