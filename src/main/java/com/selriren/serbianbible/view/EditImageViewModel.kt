package com.selriren.serbianbible.view

import androidx.lifecycle.ViewModel

/** The state of the verse picture editor. */
class EditImageViewModel : ViewModel()
