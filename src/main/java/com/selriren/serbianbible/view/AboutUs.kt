package com.selriren.serbianbible.view

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.selriren.serbianbible.MainActivity

@Composable
fun AboutUs(navController: NavController, mainActivity: MainActivity) { Text("AboutUs") }

@Composable
fun feedback(navController: NavController, mainActivity: MainActivity, screenName: String) { Text("feedback $screenName") }

@Composable
fun Privacypolicy(navController: NavController, mainActivity: MainActivity) { Text("Privacypolicy") }

@Composable
fun TermsandCondition(navController: NavController, mainActivity: MainActivity) { Text("TermsandCondition") }

@Composable
fun subscription(mainActivity: MainActivity) { Text("subscription") }
