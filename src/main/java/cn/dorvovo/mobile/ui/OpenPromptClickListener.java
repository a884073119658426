/*
 * Handles the open button of OpenPrompt by calling AccountNavigator.open with the prompt's context
 * and false.
 */
package cn.dorvovo.mobile.ui;

import android.view.View;

import cn.dorvovo.mobile.navigation.AccountNavigator;

class OpenPromptClickListener implements View.OnClickListener {
    final OpenPrompt prompt;

    OpenPromptClickListener(OpenPrompt prompt) {
        this.prompt = prompt;
    }

    @Override
    public void onClick(View view) {
        AccountNavigator.open(prompt.context, false);
    }
}
