/*
 * Holds a log tag name that is private to this file.
 */
package pl.weldevo.extensions

private const val TAG = "SingleLiveEvent"
