// Stand-in for the Cardinal Commerce Mobile SDK 2.2 (3-D Secure; cardinalmobilesdk), which is not served: the SDK's settings.
package com.cardinalcommerce.cardinalmobilesdk.models;

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment;
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType;
import com.cardinalcommerce.shared.userinterfaces.UiCustomization;

import org.json.JSONArray;

public class CardinalConfigurationParameters
{
    private CardinalEnvironment mEnvironment;
    private JSONArray mRenderType;
    private CardinalUiType mUiType;
    private UiCustomization mUiCustomization;

    /**
     * The environment is only stored, and nothing here picks staging or production servers by it,
     * unlike the SDK.
     */
    public void setEnvironment(CardinalEnvironment environment)
    {
        mEnvironment = environment;
    }

    public void setRenderType(JSONArray renderType)
    {
        mRenderType = renderType;
    }

    public void setUiType(CardinalUiType uiType)
    {
        mUiType = uiType;
    }

    public void setUICustomization(UiCustomization uiCustomization)
    {
        mUiCustomization = uiCustomization;
    }
}
