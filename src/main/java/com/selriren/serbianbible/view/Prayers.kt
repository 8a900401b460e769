package com.selriren.serbianbible.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.model.Content
import com.selriren.serbianbible.navigation.Screen

/** The prayers of the data file; a tap opens one. */
@Composable
fun MiraclePrayers(mainActivity: MainActivity, navController: NavController) {
    LazyColumn(Modifier.fillMaxSize()) {
        items(Content.list(mainActivity, "prayers")) {
            Text(
                it.getString("title"), Modifier.fillMaxWidth().clickable {
                    navController.navigate(Screen.MiraclePrayersDetailed.with(it.getString("id")))
                }.padding(16.dp), fontSize = getNonScaledSp(utils.fontsizefortoppar), fontFamily = FontFamily(Font(R.font.regular))
            )
            Divider()
        }
    }
}

/** The title and text of the prayer whose id is [index]; nothing for an unknown one. */
@Composable
fun MiraclePrayersDetailed(mainActivity: MainActivity, navController: NavController, index: String) {
    val prayer = Content.byId(mainActivity, "prayers", index) ?: return
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
        Text(prayer.getString("title"), fontSize = getNonScaledSp(22), fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(R.font.regular)))
        Text(
            prayer.getString("text"), Modifier.padding(top = 12.dp), fontSize = getNonScaledSp(utils.textcontent),
            lineHeight = getNonScaledSp(utils.lineHightspacing), fontFamily = FontFamily(Font(R.font.regular))
        )
    }
}
