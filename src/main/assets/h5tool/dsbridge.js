// Page side of the DSBridge stand-in: calls "namespace.method" through window._dsbridge,
// answers come back through a one-time global callback.
var dsBridge = {
  _n: 0,
  call: function (method, data, cb) {
    var args = { data: data === undefined ? null : data };
    if (typeof cb === "function") {
      var name = "dscb" + (this._n++);
      window[name] = cb;
      args._dscbstub = name;
    }
    var ret = JSON.parse(window._dsbridge.call(method, JSON.stringify(args)) || "{}");
    return ret.data;
  }
};
