// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: which challenge screens may be shown.
package com.cardinalcommerce.cardinalmobilesdk.enums;

public enum CardinalUiType
{
    BOTH
}
