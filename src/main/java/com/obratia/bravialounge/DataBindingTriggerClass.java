package com.obratia.bravialounge;

// Empty class needed to trigger Data binding.
// Whenever a new XML layout file (which isn't already
// being referenced in another activity) is added to the project,
// this class can be used to trigger the generation of the
// automatic BR class
// Remove when there exists at least 1 other activity using
// data binding.

public class DataBindingTriggerClass {
}
