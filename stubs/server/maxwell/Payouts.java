/*
 * Part of the stand-in backend: the payout accounts bound to a business or a subordinate
 * (WeChat, Alipay, one bank card), the balance, and withdrawals that lower it.
 */
package maxwell;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the payout accounts of the logged-in user's business in that business map. Type 0 binds a
 * WeChat account and any other type binds Alipay; the bank card is one record whose id is also
 * kept under bankcard. Unbinding needs that same id and sets bankcard to 0. Binding needs a token
 * whose user has a business, plus the last SMS code sent to that phone, and a right code is used
 * up. A withdrawal must be a whole positive amount no larger than the balance, and it is
 * subtracted before the record is kept.
 */
final class Payouts {
    private Payouts() {
    }

    /** The logged-in user's approved business (or subordinate) that the accounts belong to. */
    static StubServer.User owner(StubServer s, Map<String, String> p) throws StubServer.Refusal {
        StubServer.User u = s.byToken(p);
        if (u.business == null) throw new StubServer.Refusal(404, "商户未通过审核");
        return u;
    }

    /** The owner, once the code sent to its phone is entered with the binding. */
    static StubServer.User verifiedOwner(StubServer s, Map<String, String> p) throws StubServer.Refusal {
        StubServer.User u = owner(s, p);
        s.checkCode(u.phone_Number, p.get("verifyCode"));
        return u;
    }

    static Object bind(StubServer.User u, JsonObject account, int type) throws StubServer.Refusal {
        String field = type == 0 ? "weChat" : "alipay";
        if (!account.has(field) || account.get(field).getAsString().isEmpty()) throw new StubServer.Refusal(400, "账号不能为空");
        u.business.put(field, account.get(field).getAsString());
        return StubServer.answer(200, "绑定成功", null);
    }

    static Object bindBank(StubServer s, StubServer.User u, JsonObject bank) {
        Map<String, Object> card = new LinkedHashMap<>();
        int id = s.newId();
        card.put("binding_Id", id);
        card.put("binding_Household", bank.get("binding_Household").getAsString());
        card.put("binding_Card", bank.get("binding_Card").getAsString());
        card.put("binding_Name", bank.get("binding_Name").getAsString());
        card.put("isdeleted", 0);
        u.business.put("bank", card);
        u.business.put("bankcard", id);
        return StubServer.answer(200, "绑定成功", null);
    }

    static void register(final StubServer s) {
        s.routes.put("backManager/get/binding/info", p -> {
            s.byToken(p);
            StubServer.User u = s.users.get(StubServer.num(p, "user_Id"));
            if (u == null || u.business == null) throw new StubServer.Refusal(404, "商户未通过审核");
            Map<String, Object> info = new LinkedHashMap<>(u.business);
            Object bank = info.remove("bank");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("role_id", u.role_Id);
            data.put("balance", (double) u.balance);
            data.put("info", info);
            data.put("bank", bank == null ? new LinkedHashMap<String, Object>() : bank);
            return StubServer.ok(data);
        });
        s.routes.put("backManager/add/personal/binding", p ->
                bind(verifiedOwner(s, p), s.gson.fromJson(p.get("personal"), JsonObject.class), StubServer.num(p, "type")));
        s.routes.put("backManager/add/subordinate/binding", p ->
                bind(verifiedOwner(s, p), s.gson.fromJson(p.get("subordinate"), JsonObject.class), StubServer.num(p, "type")));
        s.routes.put("backManager/add/personal/bank", p -> bindBank(s, verifiedOwner(s, p), s.gson.fromJson(p.get("bank"), JsonObject.class)));
        s.routes.put("backManager/add/subordinate/bank", p -> bindBank(s, verifiedOwner(s, p), s.gson.fromJson(p.get("bank"), JsonObject.class)));
        s.routes.put("backManager/relieve/bank", p -> {
            StubServer.User u = owner(s, p);
            Object bankcard = u.business.get("bankcard");
            if (bankcard == null || ((Number) bankcard).intValue() != StubServer.num(p, "binding_Id")) {
                throw new StubServer.Refusal(404, "银行卡未绑定");
            }
            u.business.remove("bank");
            u.business.put("bankcard", 0);
            return StubServer.answer(200, "解绑成功", null);
        });
        s.routes.put("backManager/add/enchashment", p -> {
            JsonObject record = s.gson.fromJson(p.get("enchashment"), JsonObject.class);
            StubServer.User u = s.users.get(record.get("user_Id").getAsInt());
            if (u == null) throw new StubServer.Refusal(404, "用户不存在");
            double money;
            try {
                money = Double.parseDouble(record.get("money").getAsString());
            } catch (NumberFormatException e) {
                throw new StubServer.Refusal(400, "提现金额有误");
            }
            if (money <= 0 || money != Math.floor(money)) throw new StubServer.Refusal(400, "提现金额有误");
            if (money > u.balance) throw new StubServer.Refusal(409, "余额不足");
            u.balance -= (int) money;
            Map<String, Object> saved = Hotels.map(s, record);
            saved.put("enchashment_Id", String.valueOf(s.newId()));
            saved.put("isfinshed", 0);
            saved.put("create_Time", String.valueOf(System.currentTimeMillis()));
            s.withdrawals.add(saved);
            return StubServer.ok(saved);
        });
    }
}
