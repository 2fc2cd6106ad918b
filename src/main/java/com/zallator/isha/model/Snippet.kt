package com.zallator.isha.model

/**
 * The "snippet" part of a YouTube Item; nothing reads its fields.
 */
class Snippet
