/*
 * Shows one month as a grid with the feast days from content.json highlighted, and keeps one note
 * per date. shift (months from now) and day (the chosen day, 0 for none) survive recreation, and
 * every recomposition rebuilds the Calendar, the grid and the feast map from them. Choosing a day
 * opens a dialog whose note is read from and written to sharedHelper under a key built from the
 * shown month.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import com.selriren.serbianbible.MainActivity
import com.selriren.serbianbible.R
import com.selriren.serbianbible.getNonScaledSp
import com.selriren.serbianbible.model.Content
import java.text.DateFormatSymbols
import java.util.Calendar

/** A month of days with its feasts; a tap on a day opens its feast and note, kept per date in sharedHelper. */
@Composable
fun sample_calendar(mainActivity: MainActivity, navController: NavController) {
    // Months away from the current one, negative for earlier; Calendar.add rolls the year, so -1
    // in January shows the previous December.
    val shift = rememberSaveable { mutableStateOf(0) }
    val day = rememberSaveable { mutableStateOf(0) }
    // Day 1 is set first, so DAY_OF_WEEK below gives the weekday the month starts on.
    val c = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, shift.value) }
    val days = c.getActualMaximum(Calendar.DAY_OF_MONTH)
    // Blank cells before day 1: 0 when the month starts on Sunday, 6 on Saturday, since
    // DAY_OF_WEEK runs 1..7 from Sunday.
    val first = c.get(Calendar.DAY_OF_WEEK) - 1
    val month = "%tB %<tY".format(c)
    // Feast dates are read as MM-dd: only those starting with this month's two digits are kept,
    // keyed by the number after the first three characters; two feasts on one day leave only the
    // later one.
    val feasts = Content.list(mainActivity, "feasts").filter { it.getString("date").startsWith("%tm-".format(c)) }
        .associate { it.getString("date").substring(3).toInt() to it.getString("name") }
    val font = FontFamily(Font(R.font.regular))
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Box(Modifier.fillMaxWidth().height(120.dp), propagateMinConstraints = true) { CalendarBanner() }
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton({ shift.value-- }) { Text("‹", fontSize = getNonScaledSp(28)) }
            Text(month, Modifier.weight(1f), textAlign = TextAlign.Center, fontSize = getNonScaledSp(utils.fontsizefortoppar), fontFamily = font)
            TextButton({ shift.value++ }) { Text("›", fontSize = getNonScaledSp(28)) }
        }
        // shortWeekdays is indexed 1..7 from Sunday and its index 0 is empty, so the header loop
        // starts at 1.
        val names = DateFormatSymbols.getInstance().shortWeekdays
        Row { for (d in 1..7) Text(names[d], Modifier.weight(1f), Color.Gray, textAlign = TextAlign.Center) }
        // Rows needed for the blanks plus all the days, rounded up: a 31-day month after 5 blanks
        // needs (5+31+6)/7 = 6 rows.
        for (w in 0 until (first + days + 6) / 7) Row {
            for (d in 1..7) {
                // Day number of this cell; values under 1 or over days are padding cells that draw
                // nothing and cannot be tapped.
                val n = w * 7 + d - first
                Box(
                    Modifier.weight(1f).height(44.dp).padding(2.dp)
                        .background(if (n in feasts) colorResource(R.color.theme6) else Color.Transparent, CircleShape)
                        .clickable(n in 1..days) { day.value = n }, Alignment.Center
                ) {
                    if (n in 1..days) Text("$n", color = if (n in feasts) Color.White else Color.Unspecified, fontFamily = font)
                }
            }
        }
        // Lists this month's feasts under the grid, in the map's insertion order from
        // content.json.
        feasts.forEach { (n, name) -> Text("$n. $name", Modifier.padding(12.dp, 4.dp), fontFamily = font) }
    }
    if (day.value > 0) {
        // One key per date: day 5 of the shown month gives note_YYYY-MM-05 with that year and
        // month.
        val key = "note_%tY-%<tm-%02d".format(c, day.value)
        val saved = utils.sharedHelper.getString(mainActivity, key)
        // Re-read on each recomposition, but remember(key) resets the field only when the day or
        // month changes, so typing is kept.
        val title = remember(key) { mutableStateOf(saved ?: "") }
        val close = { day.value = 0 }
        Dialog(close) {
            Column(Modifier.background(Color.White, RoundedCornerShape(8.dp)).padding(16.dp), Arrangement.spacedBy(8.dp)) {
                Box(Modifier.fillMaxWidth().height(80.dp), propagateMinConstraints = true) { CalendarDialogBanner() }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("${day.value} $month\n" + feasts[day.value].orEmpty(), Modifier.weight(1f), fontFamily = font)
                    TextButton(close, content = CalendarCloseLabel.content)
                }
                OutlinedTextField(title.value, { title.value = it }, label = CalendarTitleLabel.content,
                    placeholder = CalendarTitlePlaceholder.content)
                Button({
                    // Blank titles are refused with a toast; otherwise the text is stored and the
                    // dialog closes.
                    if (title.value.isBlank()) utils.ToastMessage(mainActivity, mainActivity.getString(R.string.calendar_empty_title))
                    else { utils.sharedHelper.putString(mainActivity, key, title.value); close() }
                }, Modifier.fillMaxWidth(), colors = ButtonDefaults.buttonColors(colorResource(R.color.theme)), content = CalendarSaveLabel.content)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Enabled only when a note is saved, with the gray label otherwise; it passes
                    // null for the key, then closes.
                    Button({ utils.sharedHelper.putString(mainActivity, key, null); close() }, Modifier.weight(1f), saved != null,
                        colors = ButtonDefaults.buttonColors(colorResource(R.color.theme6)),
                        content = if (saved != null) CalendarDeleteLabel.content else CalendarDeleteLabelDisabled.content)
                    Button(close, Modifier.weight(1f), colors = ButtonDefaults.buttonColors(Color.DarkGray), content = CalendarCancelLabel.content)
                }
            }
        }
    }
}
