// Page half of the app's JS bridge (native half: com.quamerel.fms.jsbridge.BaseBridgeWebView).
//   JSBridge.registerHandler(name, fn)  - the app calls fn(data) with send(name, data, cb); fn's return value is cb's result
//   JSBridge.callHandler(name, data, cb) - calls the app's handler name; cb(result) gets its answer
window.JSBridge = window.JSBridge || (function () {
    var handlers = {}, callbacks = {}, nextId = 1;
    return {
        registerHandler: function (name, fn) { handlers[name] = fn; },
        callHandler: function (name, data, cb) {
            var id = cb ? String(nextId++) : "";
            if (cb) { callbacks[id] = cb; }
            window.NativeBridge.postMessage(JSON.stringify({ handlerName: name, data: data, callbackId: id }));
        },
        _handle: function (name, data) {
            var fn = handlers[name];
            return fn ? fn(data) : null;
        },
        _onResult: function (id, result) {
            var cb = callbacks[id];
            delete callbacks[id];
            if (cb) { cb(result); }
        }
    };
})();
