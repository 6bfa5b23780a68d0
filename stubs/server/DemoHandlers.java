// Part of the stand-in for the exam site's servers (see StubServer): the fixed address the helper library's
// networking Demo (com.bravoza.library.methods.networking.Demo) posts to, http://192.168.1.199:60084/api. The
// Demo sends "e" (DES-encrypted arguments) and "k" (the DES key, RSA-encrypted with the server's public key); the
// stand-in holds no private key, so it answers what it received.
package server;

import org.json.JSONObject;

final class DemoHandlers {

    private DemoHandlers() {
    }

    static void register() {
        StubServer.route("192.168.1.199", "/api", DemoHandlers::api);
    }

    // e, k
    static void api(Call c) {
        if (c.param("e").length() == 0 || c.param("k").length() == 0) {
            c.fail(Call.REFUSED, "缺少加密参数");
            return;
        }
        JSONObject received = new JSONObject();
        Store.set(received, "e", c.param("e"));
        Store.set(received, "k", c.param("k"));
        c.ok("已收到加密请求", received);
    }
}
