/*
 * Shows the book grid and, once a book is chosen, that book's chapter grid on the same screen,
 * tracked by one state index. Choosing a single-chapter book or any chapter hands off to
 * navigation actions. These actions share the loader flag, and a spinner covers the grid while it
 * is true.
 */
package com.selriren.serbianbible.view

import androidx.compose.foundation.*
import androidx.compose.foundation.layout.*
import androidx.compose.foundation.lazy.grid.*
import androidx.compose.material.*
import androidx.compose.runtime.*
import androidx.compose.ui.*
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selriren.serbianbible.*
import com.selriren.serbianbible.R
import com.selriren.serbianbible.viewModel.BibleViewModel

/** The books, then the chosen book's chapters; a book of one chapter opens at once. */
fun menuscreen(navController: NavHostController, mainActivity: MainActivity, composer: Composer, changed: Int) =
    composeWith(composer, changed) {
        val vm = remember { BibleViewModel(mainActivity) }
        val menuscreenToHomeLoader = remember { mutableStateOf(false) }
        // -1 shows the books; any other value is the chosen book's index.
        val chosen = remember { mutableStateOf(-1) }
        val b = chosen.value
        Box(Modifier.fillMaxSize()) {
            LazyVerticalGrid(GridCells.Adaptive(64.dp)) {
                // Books are keyed by index and each spans a full grid line, so they are listed one
                // per row.
                if (b < 0) items(vm.bookCount, { it }, { GridItemSpan(maxLineSpan) }) { i ->
                    Text(vm.getBookname(i), Modifier.fillMaxWidth().clickable {
                        if (vm.chapterCount(i) == 1)
                            // A single-chapter book skips the chapter grid; the action gets the
                            // loader flag, 0 and the book index.
                            NavigateToHomeLoaderAction(menuscreenToHomeLoader, mainActivity, 0, i, navController, vm, "0")()
                        else chosen.value = i
                    }.padding(16.dp))
                } else {
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // The header tap goes back to the book list.
                        Text(vm.getBookname(b), Modifier.fillMaxWidth().background(colorResource(R.color.reset))
                            .clickable { chosen.value = -1 }.padding(16.dp), Color.White)
                    }
                    items(vm.chapterCount(b)) { c ->
                        Text("${c + 1}", Modifier.clickable {
                            NavigateToHomeChapterAction(c, menuscreenToHomeLoader, mainActivity, b, navController, vm, "0")()
                        }.padding(16.dp))
                    }
                }
            }
            if (menuscreenToHomeLoader.value) CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
