/*
 * Part of the stand-in backend: merchant information, its verification by the platform's staff
 * (back office) and, for a subordinate, by its company; the business a record becomes once it is
 * approved (a merchant's business, a subordinate, or a company with its unique code).
 */
package maxwell;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Merchants {
    static final int SUBMITTED = 55, UNDER_REVIEW = 57, REVIEWED = 71, PASSED = 59, FAILED = 60;
    static final int COMPANY_WAITING = 80, COMPANY_PASSED = 81, COMPANY_REFUSED = 82;

    private Merchants() {
    }

    static boolean isSubordinate(int role) {
        return role == 69 || role == 110;
    }

    static StubServer.User company(StubServer s, String uniqueCode) {
        for (StubServer.User u : s.users.values()) {
            if (u.business != null && uniqueCode.equals(u.business.get("unique_Id"))) return u;
        }
        return null;
    }

    /** Files the merchant information as submitted; a subordinate's waits for its company too. */
    static void submit(StubServer s, StubServer.User u, int role, String name, String address, String photo, String uniqueCode) throws Exception {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("verify_Id", s.newId());
        record.put("user_ID", u.user_Id);
        record.put("verify_Status", SUBMITTED);
        record.put("verify_Result", 0);
        record.put("failure_Reason", "");
        record.put("create_Time", System.currentTimeMillis());
        record.put("name", name);
        record.put("address", address);
        record.put("photo", photo == null || photo.isEmpty() ? "" : s.storeImage(photo));
        if (isSubordinate(role)) {
            StubServer.User company = uniqueCode == null ? null : company(s, uniqueCode);
            if (company == null) throw new StubServer.Refusal(404, "唯一标识码不存在");
            record.put("enterprise_Id", company.business.get("enterprise_Id"));
            record.put("company", COMPANY_WAITING);
        }
        u.role_Id = role;
        u.verify = record;
        u.business = null;
    }

    /** The business an approved record becomes, in the shape its role's screens read. */
    static Map<String, Object> approve(StubServer s, StubServer.User u) {
        Map<String, Object> record = u.verify;
        record.put("verify_Status", REVIEWED);
        record.put("verify_Result", PASSED);
        Map<String, Object> b = new LinkedHashMap<>();
        int id = s.newId();
        String name = (String) record.get("name");
        String address = (String) record.get("address");
        if (u.role_Id == 7) {
            b.put("enterprise_Id", id);
            b.put("enterprise_Name", name);
            b.put("enterprise_Address", address);
            b.put("unique_Id", String.format("QY%06d", id));
        } else if (isSubordinate(u.role_Id)) {
            b.put("subordinate_Id", id);
            b.put("subordinate_Name", name);
            b.put("subordinate_Address", address);
            b.put("enterprise_Id", record.get("enterprise_Id"));
            b.put("service_Phone", u.phone_Number);
            b.put("business_Type", u.role_Id);
            b.put("create_Time", record.get("create_Time"));
        } else {
            b.put("business_Id", id);
            b.put("business_Name", name);
            b.put("business_Address", address);
        }
        b.put("user_Id", u.user_Id);
        b.put("license_Id", record.get("photo"));
        b.put("auto", 0);
        b.put("stop_Order", 0);
        b.put("bankcard", 0);
        b.put("isvaild", 1);
        b.put("isdeleted", 0);
        u.business = b;
        return b;
    }

    static void register(final StubServer s) {
        s.routes.put("v2/reg/regNewMerchant", p -> {
            StubServer.User u = s.byToken(p);
            JsonObject info = s.gson.fromJson(p.get("busniessInfo"), JsonObject.class);
            submit(s, u, StubServer.num(p, "role"), info.get("name").getAsString(), info.get("address").getAsString(),
                    p.get("photo"), p.get("uniqueCode"));
            if (p.containsKey("cardFace") && !p.get("cardFace").isEmpty()) u.card = "card-" + u.user_Id;
            return StubServer.ok("提交成功");
        });
        s.routes.put("userInfo/get/business/Verify", p -> {
            s.byToken(p);
            StubServer.User u = s.users.get(StubServer.num(p, "userId"));
            if (u == null || u.verify == null) throw new StubServer.Refusal(404, "未提交商户信息");
            Map<String, Object> data = new LinkedHashMap<>();
            if (u.business != null) {
                data.put("isvaild", 1);
                data.put("info", u.business);
            } else {
                data.put("isvaild", 0);
                data.put("info", u.verify);
                if (u.verify.containsKey("company")) {
                    Map<String, Object> company = new LinkedHashMap<>();
                    company.put("enterprise_Id", u.verify.get("enterprise_Id"));
                    company.put("user_Id", u.user_Id);
                    company.put("verify_Id", u.verify.get("verify_Id"));
                    company.put("verify_Result", u.verify.get("company"));
                    data.put("unsubscribe", company);
                }
            }
            return StubServer.ok(data);
        });
        s.routes.put("backManager/get/subordinate/listinfo", p -> {
            s.byToken(p);
            int enterpriseId = StubServer.num(p, "enterprise_Id");
            List<Map<String, Object>> list = new ArrayList<>();
            for (StubServer.User u : s.users.values()) {
                Map<String, Object> record = u.verify;
                if (record == null || !record.containsKey("company")
                        || ((Number) record.get("enterprise_Id")).intValue() != enterpriseId) continue;
                int decision = ((Number) record.get("company")).intValue() - COMPANY_WAITING;
                if (!p.get("verify_Result").isEmpty() && StubServer.num(p, "verify_Result") != decision) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("subordinate_Id", u.business == null ? 0 : u.business.get("subordinate_Id"));
                row.put("enterprise_Id", enterpriseId);
                row.put("subordinate_Name", record.get("name"));
                row.put("subordinate_Address", record.get("address"));
                row.put("service_Phone", u.phone_Number);
                row.put("user_Id", u.user_Id);
                row.put("create_Time", record.get("create_Time"));
                row.put("business_Type", u.role_Id);
                row.put("license_Id", record.get("photo"));
                Map<String, Object> verify = new LinkedHashMap<>();
                verify.put("verify_id", record.get("verify_Id"));
                verify.put("verify_Result", decision);
                row.put("verify", verify);
                list.add(row);
            }
            return StubServer.ok(list);
        });
        // the company's decision on a subordinate: 1 accept, 2 refuse
        s.routes.put("backManager/update/subordinate/listinfo", p -> {
            StubServer.User company = s.byToken(p);
            StubServer.User u = s.users.get(StubServer.num(p, "user_Id"));
            if (u == null || u.verify == null || !u.verify.containsKey("company")
                    || ((Number) u.verify.get("verify_Id")).intValue() != StubServer.num(p, "verify_id")
                    || company.business == null || !company.business.get("enterprise_Id").equals(u.verify.get("enterprise_Id"))) {
                throw new StubServer.Refusal(404, "审核记录不存在");
            }
            int result = StubServer.num(p, "verify_Result");
            if (result != 1 && result != 2) throw new StubServer.Refusal(400, "审核结果有误");
            u.verify.put("company", COMPANY_WAITING + result);
            return StubServer.ok(result == 1 ? "已通过" : "已拒绝");
        });
        // back office: the platform's staff review a record (review, approve, or reject with a reason)
        s.routes.put("backOffice/verify", p -> {
            StubServer.User u = s.users.get(StubServer.num(p, "userId"));
            if (u == null || u.verify == null) throw new StubServer.Refusal(404, "未提交商户信息");
            switch (p.get("result")) {
                case "review":
                    u.verify.put("verify_Status", UNDER_REVIEW);
                    return StubServer.ok(u.verify);
                case "reject":
                    u.verify.put("verify_Status", REVIEWED);
                    u.verify.put("verify_Result", FAILED);
                    u.verify.put("failure_Reason", p.get("reason"));
                    return StubServer.ok(u.verify);
                default:
                    return StubServer.ok(approve(s, u));
            }
        });
    }
}
