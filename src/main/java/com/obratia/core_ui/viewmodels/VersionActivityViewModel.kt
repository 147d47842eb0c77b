/*
 * Holds three display strings, all empty by default, with no binding notifications.
 */
package com.obratia.core_ui.viewmodels

class VersionActivityViewModel : BaseViewModel() {
    var versionMessage = ""
    var subText = ""
    var continueButtonText = ""
}
