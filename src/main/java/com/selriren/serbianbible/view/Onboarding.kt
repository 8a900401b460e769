package com.selriren.serbianbible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.navigation.Screen
import kotlinx.coroutines.delay

/** The first screen: the app's name, then on to the menu home. */
fun onboarding(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        Column(
            Modifier.fillMaxSize().background(colorResource(R.color.reset)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(painterResource(R.drawable.verse), null, Modifier.size(96.dp))
            Text(
                stringResource(R.string.app_name), color = Color.White, fontSize = getNonScaledSp(28),
                fontFamily = FontFamily(Font(R.font.regular))
            )
        }
        LaunchedEffect(Unit) {
            delay(1500)
            navController.navigate(Screen.menuscreenHome.route) {
                popUpTo(Screen.onboarding.route) { inclusive = true }
            }
        }
    }
