/*
 * An empty final class with no members or behavior.
 */
package com.jwplayer.api.json;

public final class JsonHelpers {
}
