// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: the look of the challenge screens.
package com.cardinalcommerce.shared.userinterfaces;

public class UiCustomization
{
}
