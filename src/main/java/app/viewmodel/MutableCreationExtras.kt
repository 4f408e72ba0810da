package app.viewmodel

/**
 * Starts with every entry of initialExtras and is empty by default: the lifecycle library's
 * MutableCreationExtras under the name the activities import.
 */
typealias MutableCreationExtras = androidx.lifecycle.viewmodel.MutableCreationExtras
