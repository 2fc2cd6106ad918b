package com.zallator.isha.models

/** The state of a server call that a view model hands to its screen. */
enum class Status { SUCCESS, ERROR, LOADING }
