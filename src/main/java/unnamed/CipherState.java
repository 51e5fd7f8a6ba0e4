/*
 * Holds a large set of mutable int fields and nothing else: no methods, no constructor logic and
 * no checks. Every field starts at 0 by Java's defaults, so a new instance is all zeros until code
 * writes to it. Any code holding the same instance sees every write the others make. Nothing is
 * synchronized, so using one instance from several threads needs outside coordination.
 */
package unnamed;

/**
 * The words that the BlockTransform rounds read and write in place, all starting at 0.
 */
final class CipherState {
    /**
     * The fields are package-private, so only classes in package unnamed can read or write them.
     * Each is a 32-bit signed int, so arithmetic on them wraps silently on overflow instead of
     * failing.
     */
    int
    A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC,
    aD, aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa,
    ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay,
    az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV,
    bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt,
    bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj,
    ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m,
    n, o, p, q, r, s, t, u, v, w, x, y, z, w_A, w_B, w_C, w_D, w_E, w_F, w_G, w_H, w_I, w_J, w_K,
    w_L, w_M, w_N, w_O, w_P, w_Q, w_R, w_S, w_T, w_U, w_V, w_W, w_X, w_Y, w_Z, w_a, w_aA, w_aB,
    w_aC, w_aD, w_aF, w_aG, w_aH, w_aI, w_aJ, w_aK, w_aL, w_aM, w_aN, w_aO, w_aP, w_aQ, w_aR, w_aS,
    w_aT, w_aU, w_aV, w_aW, w_aX, w_aY, w_aZ, w_aa, w_ac, w_ad, w_ae, w_af, w_ag, w_ah, w_ai, w_aj,
    w_ak, w_al, w_am, w_an, w_ao, w_ap, w_aq, w_ar, w_as, w_at, w_au, w_av, w_aw, w_ax, w_ay, w_az,
    w_b, w_bA, w_bB, w_bC, w_bD, w_bE, w_bF, w_bG, w_bH, w_bI, w_bJ, w_bK, w_bL, w_bM, w_bN, w_bO,
    w_bP, w_bQ, w_bR, w_bS, w_bT, w_bU, w_bV, w_bW, w_bX, w_bY, w_bZ, w_ba, w_bb, w_bc, w_bd, w_be,
    w_bf, w_bg, w_bh, w_bi, w_bj, w_bk, w_bl, w_bm, w_bo, w_bp, w_bq, w_br, w_bs, w_bt, w_bu, w_bv,
    w_bw, w_bx, w_by, w_bz, w_c, w_cA, w_cB, w_cC, w_cD, w_cE, w_cF, w_cG, w_cH, w_cI, w_cJ, w_cK,
    w_cL, w_cM, w_ca, w_cb, w_cc, w_cd, w_cf, w_cg, w_ch, w_ci, w_cj, w_ck, w_cm, w_cn, w_co, w_cp,
    w_cq, w_cr, w_ct, w_cu, w_cv, w_cx, w_cy, w_cz, w_d, w_e, w_g, w_h, w_i, w_j, w_k, w_l, w_m,
    w_n, w_o, w_p, w_q, w_r, w_s, w_t, w_u, w_v, w_w, w_x, w_y, w_z, w0, w1, w2, w3, w4, w5, w6,
    w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20, w21, w22, w23, w24, w25,
    w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40, w41, w42, w43, w44,
    w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55, w56, w57, w58, w59, w60, w61, w62, w63,
    w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w80, w81, w82,
    w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100,
    w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116,
    w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132,
    w133, w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147, w148,
    w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161, w162, w163, w164,
    w165, w166, w167, w168, w171, w172, w173, w174, w175, w176, w177, w178, w179, w180, w181, w182,
    w183, w184, w185, w186, w187;
}
