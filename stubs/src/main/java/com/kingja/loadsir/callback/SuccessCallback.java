// Stand-in for LoadSir (com.kingja.loadsir), a library the registry does not serve.
// It has only the members this app calls.
package com.kingja.loadsir.callback;

/**
 * The state in which the registered content itself is shown; LoadService.getCurrentCallback()
 * returns this class after showSuccess().
 */
public final class SuccessCallback extends Callback {

    private SuccessCallback() {
    }

    @Override
    public int onCreateView() {
        return 0;
    }
}
