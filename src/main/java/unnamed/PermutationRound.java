/*
 * Advances a bitsliced boolean circuit by one step, rewriting the wire fields of a shared
 * CipherState in place. Only AND, OR, XOR and NOT are used, so each bit position of the wires is
 * an independent lane. PermutationRound keeps the state object it was constructed with, and
 * processBlock reads and writes it directly; the results exist only as the new field values. The
 * statements form one long straight-line sequence in which many fields are reused as temporaries,
 * so each line sees whatever every earlier line left, and any reordering changes the output. Wires
 * updated with ^= also carry their values over from the previous call.
 */
package unnamed;

/**
 * Implements BlockTransform through processBlock alone. All per-call work happens on the CipherState
 * held by reference, so two instances built on the same state advance the same wires.
 */
final class PermutationRound implements BlockTransform {

  /**
   * The reference is fixed for the object's lifetime, but the wire values inside it are
   * overwritten on every call to processBlock.
   */
  final CipherState state;

  /**
   * Stores the given state without copying or checking it; a null argument is accepted here and
   * only fails with a NullPointerException at the first wire access in processBlock.
   */
  PermutationRound(CipherState state) {
    this.state = state;
  }

  // Evaluates the bitsliced boolean circuit over the wires held in the shared state;
  // the byte arrays are not used.
  @Override
  public void processBlock(byte[] src, byte[] dest) {
    // Local alias for the field. Every read and write below goes straight to the shared object, so
    // a wire assigned on one line is already the new value on every later line.
    CipherState state = this.state;
    // Per bit, w_aN becomes ((w_aN ^ w_aR) & ~w_br) ^ w_C. For a lane with w_aN=1, w_aR=0, w_br=1,
    // w_C=0: 1^0=1, then 1&~1=0, then 0^0=0, so that lane ends at 0.
    state.w_aN ^= state.w_aR;
    state.w_aN &= ~state.w_br;
    state.w_aN ^= state.w_C;

    state.w_ao ^= state.w_aN;
    // Reads the w_ao just produced by the XOR above, not the value w_ao had on entry; swapping
    // these two lines would change the result.
    state.w_ao = state.w_bt & ~state.w_ao;
    state.w_ao ^= state.w_cv;

    // w_U absorbs the composite w_ao before w_ao is reused as a temporary on the next line, so the
    // old chain survives only inside w_U.
    state.w_U ^= state.w_ao;
    // From here w_U, w_M and w_ci are the main inputs. w_ao, w_cv, w_bt, w_aN and w_C are
    // overwritten with fresh functions of them, and their entry values remain only where already
    // folded in above.
    state.w_ao = state.w_U & ~state.w_ci;
    state.w_cv = state.w_M & state.w_ao;
    state.w_bt = state.w_M & ~state.w_U;

    state.w_aN = state.w_M & state.w_U;
    state.w_C = state.w_U & state.w_ci;
    // w_C is w_U & w_ci, so w_ci & ~w_C reduces to w_ci & ~w_U in every lane. This is the same
    // value w_aV receives further down, since w_U and w_ci do not change in between.
    state.w_aR = state.w_ci & ~state.w_C;
    state.w_bB ^= state.w_C;
    state.w_aN ^= state.w_C;

    state.w_H = state.w_ay & state.w_aN;
    state.w_aN = state.w_aN | state.w_ay;

    // Three-step gate: w_cD = (w_U ^ (w_M & w_C)) | w_ay. A lane with w_U=1, w_M=1, w_ci=1, w_ay=0
    // gives w_C=1, then 1&1=1, 1^1=0, 0|0=0.
    state.w_cD = state.w_M & state.w_C;
    state.w_cD = state.w_U ^ state.w_cD;
    state.w_cD = state.w_cD | state.w_ay;

    // w_cr takes in w_C on top of its entry value and is read twice before being replaced by w_U |
    // w_ci further down.
    state.w_cr ^= state.w_C;
    state.w_aw = state.w_ay & state.w_cr;
    state.w_aw ^= state.w_bB;
    state.w_aH = state.w_cr | state.w_ay;
    state.w_aH ^= state.w_bB;

    state.w_ag ^= state.w_U;
    state.w_ag &= state.w_ay;
    state.w_ag ^= state.w_cr;
    // x & ~w_E keeps x only in lanes where w_E is 0. The same masking recurs for w_bB, w_aw and
    // w_cF.
    state.w_ag &= ~state.w_E;

    // w_cr is recycled as w_U | w_ci. It is narrowed to w_cr & ~w_ci partway through the next
    // group and replaced again afterwards.
    state.w_cr = state.w_U | state.w_ci;
    state.w_bB = state.w_M & ~state.w_cr;
    state.w_bB ^= state.w_ci;
    state.w_bB &= state.w_ay;

    state.w_cF = state.w_M & state.w_cr;
    state.w_cF = state.w_aR ^ state.w_cF;
    state.w_aQ = state.w_ay | state.w_cF;
    state.w_aQ = state.w_bp ^ state.w_aQ;
    state.w_bB = state.w_cF ^ state.w_bB;
    state.w_bB &= ~state.w_E;

    // Order matters here: w_cF is computed from w_U | w_ci before the next line narrows w_cr. The
    // narrowed value, (w_U | w_ci) & ~w_ci, equals w_U & ~w_ci, and that is what the w_bp and w_bt
    // gates read.
    state.w_cF = state.w_M & state.w_cr;
    state.w_cr = state.w_cr & ~state.w_ci;
    state.w_cF = state.w_cr ^ state.w_cF;
    state.w_cF = state.w_ay | state.w_cF;
    state.w_bp = state.w_M & ~state.w_cr;
    state.w_bp = state.w_ao ^ state.w_bp;
    state.w_bp &= ~state.w_ay;

    // w_aV gets w_ci & ~w_U, the value w_aR already holds. The two are separate wires, and later
    // code rewrites them independently.
    state.w_aV = state.w_ci & ~state.w_U;
    state.w_g ^= state.w_aV;
    state.w_av = state.w_g & ~state.w_ay;
    state.w_av ^= state.w_bt;
    state.w_av = state.w_E | state.w_av;
    state.w_av = state.w_aQ ^ state.w_av;
    state.w_aQ = state.w_g & ~state.w_ay;
    state.w_aQ ^= state.w_U;
    state.w_aQ = state.w_E | state.w_aQ;
    state.w_bt = state.w_M & state.w_aV;
    state.w_bt ^= state.w_cr;
    state.w_bp ^= state.w_bt;
    state.w_bp = state.w_E | state.w_bp;

    // w_cr is recycled once more, as w_U ^ w_ci. This value is folded into w_cv, w_cD and w_ag and
    // combined with w_M. It stays unchanged until the w_j gates read it.
    state.w_cr = state.w_U ^ state.w_ci;
    state.w_cv ^= state.w_cr;
    state.w_cD ^= state.w_cv;
    state.w_ag ^= state.w_cD;
    state.w_cD = state.w_M & ~state.w_cr;
    state.w_cD ^= state.w_aR;
    state.w_cF ^= state.w_cD;
    state.w_bp ^= state.w_cF;
    state.w_cF = state.w_M & ~state.w_cr;
    state.w_cF = state.w_ao ^ state.w_cF;
    state.w_cF = state.w_ay & state.w_cF;
    state.w_cF = state.w_g ^ state.w_cF;
    state.w_cF = state.w_cF & ~state.w_E;
    state.w_cF = state.w_aw ^ state.w_cF;
    // w_ac & ~w_cF keeps w_ac only in lanes where the accumulated w_cF is 0. The masked result
    // stays in w_cF until it is XORed with w_bB further down.
    state.w_cF = state.w_ac & ~state.w_cF;

    state.w_aw = state.w_M & state.w_cr;
    state.w_aw = state.w_ao ^ state.w_aw;
    state.w_aw = state.w_aw & ~state.w_ay;
    state.w_aw ^= state.w_C;
    state.w_aw &= ~state.w_E;
    state.w_aw = state.w_aH ^ state.w_aw;
    state.w_aw &= state.w_ac;
    state.w_aw = state.w_bp ^ state.w_aw;
    // w_bz is updated with ^=, so its entry value carries over. It is XORed again and then
    // complemented near the end of the method, and the gates in between read this intermediate
    // value.
    state.w_bz ^= state.w_aw;

    // The freshly updated w_bz acts as a selector. Each following chain ANDs an entry wire with
    // w_bz (or w_bz & ~x), XORs in a second entry wire, and masks with w_cf.
    state.w_bN &= state.w_bz;
    state.w_bN ^= state.w_aa;
    state.w_aa = state.w_bz & state.w_bw;
    state.w_aa ^= state.w_aM;
    state.w_X &= state.w_bz;
    state.w_X ^= state.w_i;
    state.w_X = state.w_cf & state.w_X;
    state.w_ai = state.w_bz | state.w_ai;
    state.w_ai = state.w_bw ^ state.w_ai;
    state.w_X ^= state.w_ai;
    state.w_X ^= state.w_M;

    // Builds the two-input combinations of w_X and w_am used below: AND, both AND-NOT directions,
    // XOR and OR. w_aM also gates w_X with w_o.
    state.w_ai = state.w_X & state.w_am;
    state.w_bw = state.w_am & ~state.w_ai;
    state.w_i = state.w_X & ~state.w_am;
    state.w_aM = state.w_o & state.w_X;
    state.w_aw = state.w_X ^ state.w_am;
    state.w_bp = state.w_am | state.w_X;
    state.w_aH = state.w_am & ~state.w_X;
    // The right-hand side reads w_by's entry value before it is overwritten.
    state.w_by = state.w_bz & ~state.w_by;
    state.w_by = state.w_d ^ state.w_by;
    state.w_by = state.w_cf & ~state.w_by;
    state.w_by = state.w_bN ^ state.w_by;
    // w_y is XOR-accumulated here. The gates that follow combine this new w_y with w_aI and w_S,
    // and w_y is overwritten outright later in the method.
    state.w_y ^= state.w_by;
    state.w_by = state.w_y | state.w_aI;
    state.w_by ^= state.w_aI;
    state.w_by &= ~state.w_S;
    // ~ flips every bit of the wire, so w_bN holds the complement of w_y in all lanes.
    state.w_bN = ~state.w_y;
    state.w_d = state.w_aI & ~state.w_y;
    // w_d = (w_aI & ~w_y) | w_S. A lane with w_aI=1, w_y=0, w_S=0 gives 1&1=1, then 1|0=1; a lane
    // with w_S=1 ends at 1 whatever the other inputs are.
    state.w_d |= state.w_S;
    state.w_ao = state.w_aI ^ state.w_y;
    state.w_g = state.w_ao & state.w_S;
    state.w_cD = state.w_y | state.w_aI;

    state.w_bU &= state.w_bz;
    state.w_bU ^= state.w_cm;
    state.w_bU = state.w_cf & ~state.w_bU;
    state.w_an = state.w_bz & ~state.w_an;
    state.w_an ^= state.w_r;
    state.w_bU ^= state.w_an;
    state.w_aP ^= state.w_bU;
    // w_bU and w_an receive the same expression from unchanged inputs, so after these two lines
    // they hold equal values.
    state.w_bU = state.w_aP & ~state.w_bs;
    state.w_an = state.w_aP & ~state.w_bs;

    state.w_bQ = state.w_bQ & state.w_bz;
    state.w_bQ = state.w_cj ^ state.w_bQ;
    state.w_bQ = state.w_cf & ~state.w_bQ;
    state.w_bQ = state.w_aa ^ state.w_bQ;
    state.w_Q ^= state.w_bQ;
    state.w_bQ = state.w_bu & ~state.w_Q;
    // w_aa is reused to hold ~w_Q after its earlier content, (w_bz & w_bw) ^ w_aM, was consumed in
    // building w_bQ.
    state.w_aa = ~state.w_Q;

    state.w_cj = state.w_M & ~state.w_cr;
    state.w_cj = state.w_ci ^ state.w_cj;
    state.w_cj = state.w_cj | state.w_ay;
    state.w_cj = state.w_bt ^ state.w_cj;

    // Merges earlier partial results into w_bB, then w_cF, then w_br. The new w_br drives the run
    // of gates below, each combining it with an entry wire, masking by w_aT and sometimes OR-ing
    // in w_aF.
    state.w_bB = state.w_cj ^ state.w_bB;
    state.w_cF = state.w_bB ^ state.w_cF;
    // w_br is XOR-accumulated here and again near the end of the method, so its final value
    // depends on both updates as well as its entry value.
    state.w_br = state.w_cF ^ state.w_br;
    state.w_cB = state.w_cB & ~state.w_br;
    state.w_cB = state.w_cx ^ state.w_cB;
    state.w_cx = state.w_br | state.w_aK;
    state.w_cx = state.w_bv ^ state.w_cx;
    state.w_cx = state.w_aT & ~state.w_cx;
    state.w_cx = state.w_a ^ state.w_cx;
    // x | w_aF forces lanes where w_aF is 1 to 1; the w_W chain ends the same way.
    state.w_cx = state.w_cx | state.w_aF;

    state.w_aS = state.w_aS & ~state.w_br;
    state.w_aS = state.w_bI ^ state.w_aS;
    state.w_aS = state.w_aT & ~state.w_aS;
    state.w_bM = state.w_br & ~state.w_bM;
    state.w_bM = state.w_ch ^ state.w_bM;
    state.w_bI = state.w_aK & ~state.w_br;
    state.w_bI = state.w_ch ^ state.w_bI;

    state.w_aO = state.w_br | state.w_aO;
    state.w_aO = state.w_cy ^ state.w_aO;
    state.w_aO = state.w_aT & ~state.w_aO;
    state.w_aO ^= state.w_bM;
    state.w_W = state.w_br | state.w_W;
    state.w_W = state.w_R ^ state.w_W;
    state.w_W &= state.w_aT;
    state.w_W ^= state.w_bI;
    state.w_W = state.w_W | state.w_aF;
    state.w_W = state.w_aO ^ state.w_W;

    // w_bC is accumulated from w_W. Then w_W, w_aO, w_bI and w_R are recycled for combinations of
    // the new w_bC with w_X, w_ai, w_am, w_bp and w_o.
    state.w_bC = state.w_W ^ state.w_bC;
    state.w_W = state.w_bC & ~state.w_X;
    state.w_W = state.w_aH ^ state.w_W;
    state.w_W = state.w_o & state.w_W;
    state.w_aO = state.w_bC & ~state.w_X;
    // Equals w_X | w_bC, because w_bC & ~w_X shares no lanes with w_X. Lane example: w_X=0, w_bC=1
    // gives 1&1=1, then 0^1=1.
    state.w_aO = state.w_X ^ state.w_aO;
    state.w_W ^= state.w_aO;
    state.w_bI = state.w_bC & state.w_ai;
    state.w_bI = state.w_aw ^ state.w_bI;
    state.w_aM ^= state.w_bI;
    state.w_R = state.w_bC & ~state.w_ai;
    state.w_bM = state.w_R & ~state.w_o;
    state.w_bM = state.w_bI ^ state.w_bM;
    state.w_R |= state.w_o;
    state.w_R = state.w_aO ^ state.w_R;

    state.w_aO = state.w_bC & ~state.w_bp;
    // Same identity: w_bp ^ (w_bC & ~w_bp) is w_bp | w_bC.
    state.w_aO = state.w_bp ^ state.w_aO;
    state.w_aO = state.w_aO | state.w_o;
    state.w_bI = state.w_bC & state.w_bp;
    state.w_bI = state.w_i ^ state.w_bI;
    state.w_cy = state.w_bC & state.w_X;
    state.w_cy = state.w_aw ^ state.w_cy;
    state.w_aw = state.w_bC & ~state.w_am;
    // w_am ^ (w_bC & ~w_am) equals w_am | w_bC. w_aw is reassigned to w_bC & w_ai a few lines
    // down, after w_ch has consumed this value.
    state.w_aw = state.w_am ^ state.w_aw;
    state.w_ch = state.w_bC & ~state.w_am;
    state.w_ch &= ~state.w_o;
    state.w_ch = state.w_aw ^ state.w_ch;
    state.w_aw = state.w_bC & state.w_ai;
    state.w_a = state.w_bC & state.w_aH;
    state.w_a = state.w_am ^ state.w_a;
    state.w_bv = state.w_bC & ~state.w_ai;
    state.w_bv = state.w_aH ^ state.w_bv;
    state.w_cF = state.w_bC & state.w_i;
    state.w_bB = state.w_bC & state.w_am;
    state.w_bB = state.w_i ^ state.w_bB;
    state.w_bB &= ~state.w_o;
    state.w_bB = state.w_cy ^ state.w_bB;
    // w_cy is reused. Its previous value has already gone into w_bB, and it now holds w_X ^ w_bC ^
    // w_o.
    state.w_cy = state.w_X ^ state.w_bC;
    state.w_cy ^= state.w_o;
    state.w_bw ^= state.w_bC;
    state.w_bw = state.w_o & ~state.w_bw;
    state.w_bw = state.w_aw ^ state.w_bw;
    state.w_bp = state.w_bC & ~state.w_bp;
    state.w_bp = state.w_o | state.w_bp;
    state.w_bp = state.w_a ^ state.w_bp;
    // Every w_ai read in this group, including the right-hand side here, is still w_X & w_am from
    // after w_X was built; w_ai is replaced only across these final lines.
    state.w_ai = state.w_bC & state.w_ai;
    state.w_ai = state.w_am ^ state.w_ai;
    state.w_ai = state.w_o & state.w_ai;
    state.w_ai ^= state.w_aw;

    // Uses the entry w_aK. w_aK is then overwritten twice more as a temporary before ending as
    // ~w_ci.
    state.w_aK = state.w_aK ^ state.w_br;
    state.w_aS = state.w_aK ^ state.w_aS;
    state.w_aK = state.w_br | state.w_cz;
    state.w_aK = state.w_s ^ state.w_aK;
    state.w_bL = state.w_aK ^ state.w_bL;
    state.w_bL = state.w_bL & ~state.w_aF;
    state.w_aK = state.w_cA & ~state.w_br;
    state.w_aK = state.w_cC ^ state.w_aK;
    state.w_ci ^= state.w_aK;
    // w_aK ends as the complement of the freshly accumulated w_ci. w_ci is reassigned later, so
    // this complement reflects w_ci as it stands at this point.
    state.w_aK = ~state.w_ci;

    // w_I is accumulated, then spread with w_bu into the basic combinations read by the w_A gates:
    // w_s=w_I&~w_bu, w_a=w_bu&~w_I, w_i=w_I&w_bu, w_bt=w_I^w_bu and w_aR=w_I|w_bu.
    state.w_s = state.w_aJ & state.w_br;
    state.w_s = state.w_af ^ state.w_s;
    state.w_I ^= state.w_s;
    state.w_s = state.w_I & ~state.w_bu;
    state.w_a = state.w_bu & ~state.w_I;
    state.w_i = state.w_I & state.w_bu;
    // With w_i = w_I & w_bu, w_bu & ~w_i reduces to w_bu & ~w_I, the same value as w_a.
    state.w_cj = state.w_bu & ~state.w_i;
    state.w_bt = state.w_I ^ state.w_bu;
    state.w_r = state.w_bt & state.w_Q;
    state.w_cm = ~state.w_I;
    state.w_aR = state.w_I | state.w_bu;
    // With w_aR = w_I | w_bu, w_aR & ~w_bu reduces to w_I & ~w_bu, the same value as w_s.
    state.w_cv = state.w_aR & ~state.w_bu;

    state.w_cb = state.w_br | state.w_cb;
    state.w_cb = state.w_bk ^ state.w_cb;
    state.w_cb = state.w_cb & state.w_aT;
    state.w_cA = state.w_br & ~state.w_cA;
    state.w_cA = state.w_cC ^ state.w_cA;
    state.w_be ^= state.w_cA;
    state.w_cA = state.w_be & state.w_bs;
    state.w_cC = state.w_be & ~state.w_aP;
    state.w_ck = state.w_br | state.w_ck;
    state.w_ck = state.w_cg ^ state.w_ck;
    state.w_bO ^= state.w_ck;
    state.w_bL ^= state.w_bO;
    // w_u receives w_bL after w_bL has absorbed w_bO. The ~w_aF mask was applied before that XOR,
    // so only the w_aK part of w_bL is masked.
    state.w_u ^= state.w_bL;
    state.w_t = state.w_t & state.w_br;
    state.w_t = state.w_cz ^ state.w_t;
    state.w_t = state.w_aT & ~state.w_t;
    state.w_t = state.w_cB ^ state.w_t;
    state.w_t = state.w_t & ~state.w_aF;
    state.w_t = state.w_aS ^ state.w_t;
    state.w_bF ^= state.w_t;
    // w_t is reused as w_bF & w_y immediately after its chain was folded into w_bF.
    state.w_t = state.w_bF & state.w_y;

    state.w_cg = state.w_cg & ~state.w_br;
    state.w_cg = state.w_as ^ state.w_cg;
    state.w_cb = state.w_cg ^ state.w_cb;
    state.w_cx = state.w_cb ^ state.w_cx;
    // At this point w_U is still the value from the first gate group; it is rewritten as w_C ^
    // (w_M & ~w_U) only further down.
    state.w_cx = state.w_cx ^ state.w_U;
    state.w_cb = state.w_cx | state.w_S;
    state.w_cg = state.w_cx & state.w_S;
    // w_as is reused as ~w_cx after its entry value was consumed by the w_cg update above.
    state.w_as = ~state.w_cx;
    state.w_aJ = state.w_br | state.w_aJ;
    state.w_aJ = state.w_af ^ state.w_aJ;
    state.w_bT ^= state.w_aJ;
    state.w_aJ = ~state.w_bT;

    // Last use of the w_U ^ w_ci value in w_cr. It is ANDed with w_M, XORed with w_aV, masked by
    // w_ay, combined with the rewritten w_U and w_H, and gated by w_ac before it feeds w_j.
    state.w_cr = state.w_M & state.w_cr;
    state.w_cr = state.w_aV ^ state.w_cr;
    state.w_cr = state.w_ay & state.w_cr;
    // Replaces w_U. Every later read sees w_C ^ (w_M & ~w_U), including the w_aN update before the
    // w_aj gates.
    state.w_U = state.w_M & ~state.w_U;
    state.w_U = state.w_C ^ state.w_U;
    state.w_cr = state.w_U ^ state.w_cr;
    state.w_cr = state.w_E | state.w_cr;
    state.w_H ^= state.w_U;
    state.w_cr ^= state.w_H;
    state.w_cr = state.w_ac & ~state.w_cr;
    state.w_cr ^= state.w_ag;
    // w_j is XOR-accumulated here and again near the end. The gates in between read this
    // intermediate value together with w_aL, w_bl and w_bi.
    state.w_j ^= state.w_cr;

    // w_cr is recycled as w_j | w_aL. w_H is taken from it before w_cr is narrowed to w_bi &
    // ~w_cr, so those two lines must keep their order.
    state.w_cr = state.w_j | state.w_aL;
    state.w_ag = state.w_bl | state.w_cr;
    state.w_ag = state.w_j ^ state.w_ag;
    state.w_H = state.w_cr & state.w_bi;
    state.w_cr = state.w_bi & ~state.w_cr;
    state.w_cr = state.w_ag ^ state.w_cr;
    state.w_ag = state.w_aL & ~state.w_j;
    state.w_C = state.w_aL & ~state.w_ag;
    state.w_bD ^= state.w_ag;
    state.w_bD = state.w_bD & ~state.w_bi;
    state.w_bD = state.w_cc ^ state.w_bD;
    state.w_bo = state.w_ag ^ state.w_bo;
    // w_M is reused as w_j & ~w_aL. From here on it no longer holds the entry value that the first
    // gate groups relied on.
    state.w_M = state.w_j & ~state.w_aL;
    state.w_ay = state.w_bi & ~state.w_M;
    state.w_ay ^= state.w_bo;
    state.w_J ^= state.w_ay;
    state.w_bX ^= state.w_M;
    state.w_bX = state.w_bi & ~state.w_bX;
    state.w_bX ^= state.w_C;
    state.w_bX = state.w_bE & ~state.w_bX;
    state.w_C = state.w_aL | state.w_M;

    state.w_ay = state.w_j ^ state.w_aL;
    state.w_bo = state.w_ay & ~state.w_bl;
    // w_ay ^ (w_ay & ~w_bl) reduces to w_ay & w_bl. A lane with w_ay=1, w_bl=1 gives 1&0=0, then
    // 1^0=1; with w_bl=0 it gives 1^1=0.
    state.w_bo = state.w_ay ^ state.w_bo;
    state.w_bo = state.w_bo & state.w_bi;
    state.w_bo = state.w_cc ^ state.w_bo;
    state.w_bo = state.w_bE & ~state.w_bo;
    state.w_bo = state.w_cr ^ state.w_bo;
    state.w_bo = state.w_al | state.w_bo;
    state.w_bf = state.w_ay ^ state.w_bf;
    state.w_cr = state.w_bf & ~state.w_bi;
    // w_bf ^ (w_bf & ~w_bi) equals w_bf & w_bi, so w_cr and w_cc hold the same value after the
    // next line.
    state.w_cr = state.w_bf ^ state.w_cr;
    state.w_cc = state.w_bf & state.w_bi;
    state.w_bf = state.w_bi & ~state.w_bf;
    state.w_bf = state.w_ag ^ state.w_bf;
    state.w_ag = state.w_bl | state.w_ay;
    state.w_ag = state.w_M ^ state.w_ag;
    state.w_ag = state.w_bi & ~state.w_ag;
    state.w_M = state.w_ay ^ state.w_bl;
    state.w_H = state.w_M ^ state.w_H;
    state.w_bX = state.w_H ^ state.w_bX;
    state.w_bo ^= state.w_bX;
    // w_A is accumulated. The block below spreads it against w_I, w_bu, w_aR, w_s, w_cj, w_bt, w_i
    // and w_Q into many temporaries that are later gated by w_e.
    state.w_A = state.w_bo ^ state.w_A;
    state.w_bo = state.w_bF & ~state.w_A;

    // Here w_aR is still w_I | w_bu and w_s is w_I & ~w_bu. Both are overwritten within this
    // block, so lines that read them must stay ahead of those overwrites.
    state.w_H = state.w_A & state.w_aR;
    state.w_M = state.w_A & state.w_s;
    state.w_M ^= state.w_cv;
    state.w_aV = state.w_A & state.w_I;
    state.w_aV ^= state.w_bt;
    state.w_aV = state.w_aV & state.w_Q;
    state.w_af = state.w_A ^ state.w_bF;
    state.w_aS = state.w_A & state.w_bu;
    state.w_aS ^= state.w_I;
    state.w_cB = state.w_aS & ~state.w_Q;
    state.w_cz = state.w_A & ~state.w_I;
    state.w_cz = state.w_s ^ state.w_cz;
    state.w_cz = state.w_cz & ~state.w_Q;
    state.w_cv = state.w_A & ~state.w_cv;
    state.w_cv = state.w_a ^ state.w_cv;
    state.w_cv = state.w_cv & ~state.w_Q;
    state.w_s = state.w_A & ~state.w_i;
    state.w_s = state.w_aR ^ state.w_s;
    state.w_bL = state.w_A & state.w_bu;
    state.w_cB = state.w_bL ^ state.w_cB;
    state.w_bL = state.w_A & ~state.w_cj;
    state.w_bL = state.w_bt ^ state.w_bL;
    state.w_bO = state.w_Q | state.w_bL;
    state.w_ck = state.w_A & ~state.w_I;
    state.w_ck = state.w_bu ^ state.w_ck;
    // w_bk and w_ck receive the same value, w_Q | w_ck. They diverge later, when w_bk absorbs w_H
    // and w_ck absorbs w_aS.
    state.w_bk = state.w_Q | state.w_ck;
    state.w_ck = state.w_Q | state.w_ck;
    state.w_a = state.w_A & state.w_a;
    state.w_a = state.w_Q | state.w_a;
    state.w_ct = state.w_A & state.w_bF;
    // Since w_ct is w_A & w_bF, w_at reduces to w_bF & ~w_A.
    state.w_at = state.w_bF & ~state.w_ct;
    state.w_ba = state.w_bb & state.w_ct;
    state.w_bx = state.w_A | state.w_bF;
    // With w_bx = w_A | w_bF, this reduces to w_A & ~w_bF, the value w_bJ gets next. w_bR and w_bY
    // then both receive w_bb & w_bJ.
    state.w_aX = state.w_bx & ~state.w_bF;
    state.w_bJ = state.w_A & ~state.w_bF;
    state.w_bR = state.w_bb & state.w_bJ;
    state.w_bY = state.w_bb & state.w_bJ;
    state.w_ca = state.w_A & ~state.w_cj;
    state.w_ca = state.w_aR ^ state.w_ca;
    state.w_a = state.w_ca ^ state.w_a;
    state.w_bO = state.w_ca ^ state.w_bO;
    state.w_ca = state.w_A & ~state.w_aR;
    // w_aR ^ (w_A & ~w_aR) is w_aR | w_A. It is then widened by w_Q and XORed with the w_A & w_aR
    // value saved in w_H.
    state.w_ca = state.w_aR ^ state.w_ca;
    state.w_ca = state.w_Q | state.w_ca;
    state.w_ca = state.w_H ^ state.w_ca;
    state.w_H = state.w_A & ~state.w_cj;
    state.w_au = state.w_Q | state.w_H;
    state.w_au = state.w_bL ^ state.w_au;
    state.w_bk = state.w_H ^ state.w_bk;
    state.w_H = state.w_A & ~state.w_bt;
    state.w_bL = state.w_H & ~state.w_Q;
    state.w_bL = state.w_s ^ state.w_bL;
    state.w_r = state.w_H ^ state.w_r;
    state.w_H = state.w_A & ~state.w_bu;
    // Same reduction: w_bu ^ (w_A & ~w_bu) is w_bu | w_A.
    state.w_H = state.w_bu ^ state.w_H;
    state.w_H = state.w_H & ~state.w_Q;
    state.w_H = state.w_aS ^ state.w_H;
    state.w_aS = state.w_A & ~state.w_I;
    state.w_aS = state.w_bt ^ state.w_aS;
    state.w_ck = state.w_aS ^ state.w_ck;
    // w_Q is overwritten. Earlier reads in this block use the accumulated value, while the later
    // w_r gate sees w_M ^ (w_aS & ~w_Q).
    state.w_Q = state.w_aS & ~state.w_Q;
    state.w_Q = state.w_M ^ state.w_Q;
    state.w_cv = state.w_aS ^ state.w_cv;
    state.w_aR = state.w_A & state.w_aR;
    state.w_aR = state.w_i ^ state.w_aR;
    state.w_bQ = state.w_aR ^ state.w_bQ;

    // w_aR and w_i are reused for the w_j and w_bl gates; their w_A-based values were folded into
    // w_bQ just above.
    state.w_aR = state.w_j & ~state.w_bl;
    state.w_i = state.w_aR & state.w_bi;

    state.w_i = state.w_bE & state.w_i;
    state.w_i ^= state.w_cr;
    state.w_i = state.w_al | state.w_i;

    state.w_cr = state.w_j & state.w_aL;
    state.w_K ^= state.w_cr;
    state.w_K &= state.w_bi;

    state.w_cr = state.w_j & ~state.w_bl;
    state.w_cr = state.w_ay ^ state.w_cr;
    state.w_ag ^= state.w_cr;
    state.w_ag = state.w_bE & ~state.w_ag;
    state.w_ag = state.w_bf ^ state.w_ag;
    state.w_ag = state.w_al & state.w_ag;
    state.w_ag ^= state.w_bX;
    // w_E is accumulated. The lines after it build the set of w_S and w_E combinations used later
    // with w_ac and w_cx.
    state.w_E ^= state.w_ag;

    state.w_ag = state.w_S ^ state.w_E;
    state.w_bX = state.w_S & state.w_E;
    state.w_bf = state.w_S & ~state.w_E;
    // w_E | (w_S & ~w_E) is w_E | w_S, the same as w_s set below, taken before the ~w_cx mask is
    // applied.
    state.w_cr = state.w_E | state.w_bf;
    state.w_cr = state.w_cr & ~state.w_cx;
    state.w_ay = state.w_E & ~state.w_S;
    // Because w_ay = w_E & ~w_S, w_E & ~w_ay reduces to w_E & w_S, equal to w_bX. Lane example:
    // w_E=1, w_S=0 gives w_ay=1 and 1&0=0; w_E=1, w_S=1 gives w_ay=0 and 1&1=1.
    state.w_aS = state.w_E & ~state.w_ay;
    state.w_M = state.w_aS & ~state.w_cx;
    state.w_bt = state.w_cx | state.w_aS;
    state.w_s = state.w_S | state.w_E;

    state.w_bh = ~state.w_E;
    state.w_ar = state.w_bl | state.w_j;
    state.w_ar = state.w_C ^ state.w_ar;
    state.w_C = state.w_bi | state.w_ar;
    state.w_C ^= state.w_aR;
    state.w_C = state.w_bE & state.w_C;
    state.w_C ^= state.w_bD;
    state.w_i ^= state.w_C;
    // w_O is accumulated, and w_i is then reused for its complement; the w_i result from the w_j
    // gates was consumed by this XOR.
    state.w_O ^= state.w_i;
    state.w_i = ~state.w_O;
    state.w_K = state.w_ar ^ state.w_K;
    state.w_K = state.w_bE & state.w_K;
    state.w_cc ^= state.w_ar;
    state.w_K ^= state.w_cc;
    state.w_K = state.w_K & ~state.w_al;
    state.w_K ^= state.w_J;
    // w_m is accumulated and combined with w_u into several temporaries. Of these, w_cc, w_ar,
    // w_C, w_aR and w_K are read again in the w_bK block at the end.
    state.w_m = state.w_K ^ state.w_m;
    state.w_K = state.w_u & ~state.w_m;
    state.w_J = state.w_K & ~state.w_bs;
    state.w_cc = state.w_m ^ state.w_u;
    state.w_ar = state.w_m & ~state.w_u;
    // (w_m & ~w_u) | w_u equals w_m | w_u.
    state.w_C = state.w_ar | state.w_u;
    state.w_bD = ~state.w_m;
    state.w_aR = state.w_u & state.w_m;

    // Uses the rewritten w_U. w_aQ then takes in w_aN, is gated by w_ac and XORed with w_av before
    // being folded into w_aj.
    state.w_aN = state.w_U ^ state.w_aN;
    state.w_aQ = state.w_aN ^ state.w_aQ;
    state.w_aQ = state.w_ac & state.w_aQ;
    state.w_aQ = state.w_av ^ state.w_aQ;
    // w_aj is accumulated and becomes the selector for the next long stretch, where most lines AND
    // it (directly or inverted) with an entry wire and XOR in another.
    state.w_aj = state.w_aQ ^ state.w_aj;
    state.w_aQ = state.w_aj & ~state.w_aW;
    state.w_aQ ^= state.w_bG;
    state.w_av = state.w_aj & ~state.w_N;
    state.w_av ^= state.w_b;
    state.w_av &= ~state.w_p;
    state.w_av ^= state.w_aD;
    state.w_aN = state.w_aj & ~state.w_N;
    state.w_aN ^= state.w_N;
    state.w_aN = state.w_F | state.w_aN;
    state.w_U = state.w_aj & state.w_bG;
    state.w_U ^= state.w_N;
    state.w_aU = state.w_aj & state.w_cp;
    state.w_aU ^= state.w_bZ;
    state.w_bj ^= state.w_aU;
    state.w_aU = state.w_aj & ~state.w_bG;
    state.w_aU ^= state.w_b;
    state.w_aq = state.w_aj & state.w_cp;
    state.w_aN ^= state.w_aq;
    state.w_aN &= state.w_x;
    state.w_aq = state.w_aj & ~state.w_cE;
    state.w_aq = state.w_p | state.w_aq;
    state.w_aq = state.w_U ^ state.w_aq;
    state.w_U = state.w_aj & ~state.w_aW;
    state.w_U ^= state.w_bZ;
    state.w_n = state.w_aj & state.w_cp;
    state.w_n ^= state.w_aW;
    state.w_n = state.w_F | state.w_n;
    state.w_bV = state.w_aj & ~state.w_bV;
    state.w_bV ^= state.w_bA;
    state.w_cd ^= state.w_bV;
    state.w_bV = state.w_cd & state.w_aI;
    state.w_bV &= ~state.w_y;
    state.w_bV ^= state.w_aI;
    state.w_g ^= state.w_bV;
    state.w_bA = state.w_aI & ~state.w_cd;
    state.w_bA &= ~state.w_y;
    state.w_bA ^= state.w_aI;
    state.w_bH = state.w_cd & ~state.w_aI;
    state.w_bm = state.w_bH & ~state.w_y;
    // (w_bH & ~w_y) ^ w_bH reduces to w_bH & w_y.
    state.w_bm ^= state.w_bH;
    state.w_by ^= state.w_bm;
    state.w_bm = state.w_y | state.w_bH;
    state.w_bm ^= state.w_aI;
    state.w_bH = state.w_y | state.w_bH;
    state.w_aB = state.w_cd | state.w_aI;
    state.w_aB ^= state.w_y;
    state.w_aB &= state.w_S;
    state.w_bc = state.w_cd & ~state.w_y;
    state.w_bc ^= state.w_aI;
    state.w_bW = state.w_S | state.w_bc;
    state.w_bW ^= state.w_bV;
    state.w_bV = state.w_bc & ~state.w_S;
    state.w_bV ^= state.w_aI;
    state.w_aB ^= state.w_bc;
    state.w_bc = ~state.w_cd;
    state.w_aC = state.w_cd ^ state.w_aI;
    state.w_cD ^= state.w_aC;
    state.w_ah = state.w_S | state.w_cD;
    state.w_ah ^= state.w_bH;
    state.w_cD = state.w_cD & ~state.w_S;
    state.w_bH = state.w_y | state.w_aC;
    state.w_bH ^= state.w_cd;
    state.w_q = state.w_S | state.w_bH;
    state.w_q ^= state.w_aI;
    state.w_bH = state.w_S | state.w_bH;
    state.w_bH ^= state.w_bm;
    state.w_bm = state.w_y | state.w_aC;
    state.w_bm ^= state.w_aI;
    // w_aI is overwritten after its last use as an input. The gates above read the entry w_aI;
    // later reads see (w_bm & ~w_S) ^ w_bm, which is w_bm & w_S.
    state.w_aI = state.w_bm & ~state.w_S;
    state.w_aI ^= state.w_bm;
    state.w_bm = state.w_aC ^ state.w_y;
    state.w_d ^= state.w_bm;
    state.w_bm = state.w_aC & ~state.w_y;
    state.w_bm ^= state.w_cd;
    state.w_cD ^= state.w_bm;
    state.w_aC = state.w_aC & state.w_S;
    state.w_aC ^= state.w_ao;
    state.w_cd = state.w_cd & ~state.w_S;
    state.w_cd ^= state.w_bA;
    state.w_bS = state.w_aj & ~state.w_bS;
    state.w_bS ^= state.w_cq;
    // w_c is accumulated from w_bS and becomes the selector for the block that follows, combined
    // with w_bF, w_y, w_bT, w_bb and w_k. It is later chained into w_bE and then reused as a
    // temporary.
    state.w_c ^= state.w_bS;
    state.w_bS = state.w_bb & state.w_c;
    state.w_bS ^= state.w_af;
    state.w_cq = state.w_bF & state.w_c;
    state.w_aX = state.w_c | state.w_aX;
    state.w_aX ^= state.w_bo;

    state.w_bA = state.w_c & ~state.w_y;
    state.w_ao = state.w_bA ^ state.w_bF;
    state.w_bm = state.w_bF & state.w_bA;
    state.w_bm ^= state.w_bA;
    state.w_bm &= state.w_bT;
    state.w_bA = state.w_bx & ~state.w_c;
    state.w_bA ^= state.w_bJ;
    state.w_ax = state.w_c | state.w_at;
    state.w_ax = state.w_k & ~state.w_ax;
    state.w_ct ^= state.w_c;
    state.w_ba ^= state.w_ct;
    state.w_ba = state.w_k & ~state.w_ba;
    state.w_ba ^= state.w_bS;
    state.w_bS = state.w_c | state.w_bx;
    // (w_c | w_bx) ^ w_bx reduces to w_c & ~w_bx.
    state.w_bS ^= state.w_bx;
    state.w_bR ^= state.w_bS;
    state.w_bR &= state.w_k;
    state.w_ct = state.w_c | state.w_y;
    state.w_cn = state.w_bF & ~state.w_ct;
    // (w_bF & ~w_ct) ^ w_ct equals w_bF | w_ct, since the two parts share no lanes.
    state.w_cn ^= state.w_ct;
    state.w_cn = state.w_bT | state.w_cn;
    state.w_bm ^= state.w_ct;
    state.w_bq = state.w_bF & state.w_ct;
    state.w_aZ = state.w_bT | state.w_ct;
    state.w_z = state.w_bF & state.w_ct;
    state.w_z ^= state.w_y;
    state.w_cn ^= state.w_z;
    state.w_cn &= ~state.w_O;
    // w_ct is narrowed only after the reads in w_cn, w_bm, w_bq, w_aZ and w_z above, so those all
    // saw w_c | w_y.
    state.w_ct &= ~state.w_y;
    state.w_z = state.w_bo & ~state.w_c;
    state.w_z ^= state.w_af;
    state.w_bP = state.w_bb & ~state.w_z;
    state.w_az = state.w_bb & state.w_z;
    state.w_bd = ~state.w_c;
    state.w_cG = state.w_c | state.w_bx;
    state.w_cG ^= state.w_at;
    state.w_cG = state.w_bb & state.w_cG;
    state.w_cG ^= state.w_aX;
    state.w_aX = state.w_c | state.w_bF;
    state.w_aX ^= state.w_bx;
    state.w_co = state.w_bb & ~state.w_aX;
    state.w_ak = state.w_y & ~state.w_c;
    state.w_cH = state.w_bF & state.w_ak;
    state.w_cH &= ~state.w_bT;
    state.w_cI = state.w_bT | state.w_ak;
    state.w_cI ^= state.w_ao;
    state.w_ao = state.w_bF & state.w_ak;
    state.w_ak &= state.w_bT;
    state.w_cJ = state.w_bJ & ~state.w_c;
    state.w_cJ = state.w_k & ~state.w_cJ;
    state.w_cK = state.w_c ^ state.w_y;
    state.w_cL = state.w_cK & ~state.w_bT;
    state.w_cM = state.w_bF & ~state.w_cK;
    state.w_cM ^= state.w_y;
    state.w_ak ^= state.w_cM;
    state.w_ak |= state.w_O;
    state.w_ak ^= state.w_bm;
    state.w_ao ^= state.w_cK;
    state.w_cL ^= state.w_ao;
    state.w_cL &= ~ state.w_O;
    state.w_ao = state.w_bx & ~state.w_c;
    state.w_ao ^= state.w_af;
    state.w_ao &= state.w_bb;
    state.w_ao ^= state.w_z;
    state.w_ax ^= state.w_ao;
    state.w_ax |= state.w_I;
    state.w_af &= ~state.w_c;
    state.w_az ^= state.w_af;
    state.w_at = state.w_c | state.w_at;
    state.w_at ^= state.w_bF;
    state.w_ao = state.w_at | state.w_bb;
    state.w_ao ^= state.w_z;
    state.w_cJ ^= state.w_ao;
    state.w_ax ^= state.w_cJ;
    state.w_T ^= state.w_ax;
    state.w_bP ^= state.w_at;
    // First narrowing of w_bx since it was set to w_A | w_bF, so every earlier read in this block
    // saw that value.
    state.w_bx &= ~state.w_c;
    state.w_bx ^= state.w_bF;
    state.w_co ^= state.w_bx;
    state.w_bx &= ~state.w_bb;
    state.w_bx ^= state.w_aX;
    state.w_bR ^= state.w_bx;
    state.w_bR |= state.w_I;
    state.w_bx = state.w_c & state.w_y;
    state.w_aX = state.w_bT | state.w_bx;
    state.w_aX ^= state.w_t;
    state.w_aX |= state.w_O;
    state.w_bq ^= state.w_bx;
    state.w_t = state.w_bF & state.w_bx;
    state.w_at = state.w_O | state.w_t;
    state.w_aX ^= state.w_t;
    state.w_t = state.w_bF & ~ state.w_bx;
    state.w_t ^= state.w_c;
    state.w_t &= ~state.w_bT;
    state.w_t ^= state.w_bq;
    state.w_bq = state.w_bF & ~ state.w_bx;
    state.w_bq = state.w_bT | state.w_bq;
    state.w_bq ^= state.w_cK;
    state.w_at ^= state.w_bq;
    state.w_cq ^= state.w_bx;
    state.w_bq = state.w_bF & ~ state.w_bx;
    state.w_bq = state.w_y ^ state.w_bq;
    state.w_cH ^= state.w_bq;
    state.w_cH = state.w_cH & ~state.w_O;
    state.w_cH ^= state.w_cI;
    state.w_bx = state.w_y & ~state.w_bx;
    state.w_bx = state.w_bF & ~state.w_bx;
    state.w_bx ^= state.w_ct;
    state.w_bx = state.w_bT & ~state.w_bx;
    state.w_ct = state.w_bF & state.w_c;
    // w_c ^ (w_bF & w_c) reduces to w_c & ~w_bF.
    state.w_ct = state.w_c ^ state.w_ct;
    state.w_ct = state.w_ct & ~state.w_bT;
    state.w_ct ^= state.w_cq;
    state.w_cq = state.w_bF & ~ state.w_c;
    // w_bF ^ (w_bF & ~w_c) reduces to w_bF & w_c, which then feeds the rewritten w_y.
    state.w_cq = state.w_bF ^ state.w_cq;
    // w_y is overwritten outright. All earlier reads in this block used the w_y accumulated after
    // the w_bN gates.
    state.w_y = state.w_cq & ~state.w_bb;
    state.w_y ^= state.w_bS;
    state.w_y = state.w_k & ~state.w_y;
    state.w_y ^= state.w_cG;
    state.w_bR ^= state.w_y;
    state.w_bR ^= state.w_N;
    state.w_cq &= state.w_bb;
    state.w_cq ^= state.w_bA;
    state.w_cq &= state.w_k;
    state.w_cq ^= state.w_co;
    state.w_cq &= ~state.w_I;
    state.w_cq ^= state.w_ba;
    state.w_ae ^= state.w_cq;
    // w_ae is accumulated and stored complemented. The same XOR-then-NOT ending is used for w_ad,
    // w_Z, w_h, w_cf, w_cb, w_bz, w_aF, w_bH and w_aX. This amounts to XNOR: a lane with w_ae=1
    // and w_cq=1 ends at ~0, which is 1.
    state.w_ae = ~state.w_ae;
    state.w_bo &= ~state.w_c;
    state.w_bo = state.w_A ^ state.w_bo;
    state.w_bY ^= state.w_bo;
    state.w_bY = state.w_k & ~state.w_bY;
    state.w_bY = state.w_bP ^ state.w_bY;
    state.w_bP = state.w_bF & state.w_c;
    state.w_bP = state.w_cK ^ state.w_bP;
    state.w_bx = state.w_bP ^ state.w_bx;
    state.w_cn = state.w_bx ^ state.w_cn;
    state.w_aZ = state.w_bP ^ state.w_aZ;
    state.w_aZ &= ~state.w_O;
    state.w_aZ = state.w_ct ^ state.w_aZ;
    state.w_bT = state.w_bP & ~state.w_bT;
    state.w_bT ^= state.w_cM;
    state.w_bT |= state.w_O;
    state.w_bT ^= state.w_t;
    state.w_c ^= state.w_bJ;
    state.w_c = state.w_bb & ~state.w_c;
    state.w_c ^= state.w_af;
    state.w_c &= state.w_k;
    state.w_c ^= state.w_az;
    state.w_c |= state.w_I;
    state.w_c ^= state.w_bY;
    // w_bE is XOR-accumulated from the final w_c. Until now w_bE has served only as a gating input
    // for the wires derived from w_j.
    state.w_bE ^= state.w_c;
    state.w_bG = state.w_aj & ~state.w_bG;
    state.w_aD = state.w_aj & ~state.w_aD;
    state.w_aD ^= state.w_h;
    state.w_aD = state.w_F | state.w_aD;
    state.w_aD ^= state.w_aU;
    state.w_aD = state.w_x & ~state.w_aD;
    state.w_aU = state.w_aj & ~state.w_h;
    // w_c is reused as a temporary; its value from the w_bF block has already gone into w_bE.
    state.w_c = state.w_aU & ~state.w_p;
    state.w_c = state.w_aj ^ state.w_c;
    state.w_n ^= state.w_c;
    state.w_n = state.w_x & ~state.w_n;
    state.w_aU = state.w_p | state.w_aU;
    state.w_b = state.w_aj & state.w_b;
    state.w_b ^= state.w_N;
    state.w_b &= state.w_p;
    state.w_N = state.w_aj & ~state.w_bZ;
    state.w_N ^= state.w_h;
    state.w_N = state.w_p | state.w_N;
    state.w_N ^= state.w_aQ;
    state.w_N = state.w_F | state.w_N;
    state.w_N ^= state.w_aq;
    state.w_aD ^= state.w_N;
    // w_Y is accumulated and w_aD set to its complement. Later gates mask with w_Y, through OR and
    // AND-NOT, before w_Y itself is reassigned in the w_ac block.
    state.w_Y ^= state.w_aD;
    state.w_aD = ~state.w_Y;
    state.w_bZ ^= state.w_aj;
    state.w_aU ^= state.w_bZ;
    state.w_bg = state.w_aj & ~state.w_bg;
    state.w_bg ^= state.w_aA;
    // w_w is accumulated and gates the earlier w_X and w_bC results (w_cF, w_aM, w_W, w_bv, w_aH,
    // w_ch, w_aw, w_bI), which then flow into w_ad, w_D, w_bi and w_Z.
    state.w_w ^= state.w_bg;
    state.w_cF = state.w_w & ~state.w_cF;
    state.w_cF ^= state.w_bM;
    state.w_aM = state.w_w & ~state.w_aM;
    state.w_aM ^= state.w_aO;
    state.w_aM = state.w_E & state.w_aM;
    state.w_W = state.w_w & state.w_W;
    state.w_W ^= state.w_bw;
    state.w_aM ^= state.w_W;
    state.w_ad ^= state.w_aM;
    state.w_ad = ~state.w_ad;
    state.w_bv = state.w_w & state.w_bv;
    state.w_bv ^= state.w_bp;
    state.w_aH = state.w_w & state.w_aH;
    state.w_aH ^= state.w_R;
    state.w_aH = state.w_E & ~state.w_aH;
    state.w_aH ^= state.w_cF;
    state.w_D ^= state.w_aH;
    state.w_ch = state.w_w & ~state.w_ch;
    state.w_ch ^= state.w_cy;
    state.w_aw = state.w_w & ~state.w_aw;
    state.w_aw ^= state.w_ai;
    state.w_aw = state.w_aw & state.w_E;
    state.w_aw ^= state.w_ch;
    state.w_bi ^= state.w_aw;
    state.w_bI = state.w_w & state.w_bI;
    state.w_bI = state.w_bB ^ state.w_bI;
    state.w_bI = state.w_E & ~state.w_bI;
    state.w_bI ^= state.w_bv;
    state.w_Z ^= state.w_bI;
    state.w_Z = ~state.w_Z;
    state.w_aY = state.w_aj & state.w_aY;
    state.w_aY ^= state.w_B;
    // w_e is accumulated and gates the w_A-based temporaries to produce updates to w_h, w_cf, w_V
    // and w_v, with w_Y masking several of them.
    state.w_e ^= state.w_aY;
    state.w_ca = state.w_e & ~state.w_ca;
    state.w_ca ^= state.w_au;
    state.w_r = state.w_e & state.w_r;
    state.w_r = state.w_Q ^ state.w_r;
    state.w_r = state.w_Y | state.w_r;
    state.w_bk = state.w_e & ~state.w_bk;
    state.w_bk = state.w_bQ ^ state.w_bk;
    state.w_bk &= ~state.w_Y;
    state.w_bO = state.w_e & ~state.w_bO;
    state.w_bO = state.w_cv ^ state.w_bO;
    state.w_r ^= state.w_bO;
    state.w_h = state.w_r ^ state.w_h;
    state.w_h = ~state.w_h;
    state.w_aV = state.w_e & ~state.w_aV;
    state.w_aV = state.w_H ^ state.w_aV;
    state.w_bL = state.w_e & state.w_bL;
    state.w_bL ^= state.w_cj;
    state.w_bL = state.w_Y | state.w_bL;
    state.w_bL = state.w_ca ^ state.w_bL;
    state.w_cf = state.w_bL ^ state.w_cf;
    state.w_cf = ~state.w_cf;
    state.w_cz = state.w_e & ~state.w_cz;
    state.w_cz = state.w_a ^ state.w_cz;
    state.w_bk = state.w_cz ^ state.w_bk;
    state.w_V ^= state.w_bk;
    state.w_cB = state.w_e & state.w_cB;
    state.w_cB = state.w_ck ^ state.w_cB;
    state.w_cB = state.w_Y | state.w_cB;
    state.w_cB = state.w_aV ^ state.w_cB;
    state.w_v = state.w_cB ^ state.w_v;
    // w_cB is reused, its w_e-based value having gone into w_v. w_aW ^ (w_aj & ~w_aW) equals w_aW
    // | w_aj.
    state.w_cB = state.w_aj & ~state.w_aW;
    state.w_cB = state.w_aW ^ state.w_cB;
    state.w_cu ^= state.w_cB;
    state.w_cu = state.w_cu & ~state.w_F;
    state.w_cu = state.w_av ^ state.w_cu;
    state.w_cu = state.w_x & ~state.w_cu;
    state.w_b ^= state.w_cB;
    state.w_b = state.w_F | state.w_b;
    state.w_b = state.w_bj ^ state.w_b;
    state.w_cu ^= state.w_b;
    // w_ac is accumulated. The block after it combines w_ac with w_S, w_E, w_ay, w_bf and w_cx and
    // ends by updating w_j, w_br and w_bz.
    state.w_ac ^= state.w_cu;
    state.w_cu = state.w_S ^ state.w_ac;

    state.w_b = state.w_ac | state.w_s;
    state.w_b = state.w_ag ^ state.w_b;
    state.w_b = state.w_cx | state.w_b;
    state.w_bj = state.w_ac | state.w_E;
    state.w_bj ^= state.w_ag;
    state.w_M ^= state.w_bj;
    state.w_bj = state.w_ay & ~state.w_ac;
    state.w_cr ^= state.w_bj;
    state.w_cr = state.w_ci | state.w_cr;
    state.w_av = state.w_ac | state.w_ay;
    state.w_av ^= state.w_E;
    state.w_aW = state.w_ag & ~state.w_ac;
    state.w_s = state.w_ac | state.w_s;
    state.w_s ^= state.w_S;
    state.w_aV = state.w_cx | state.w_s;
    state.w_cb = state.w_s ^ state.w_cb;
    state.w_cb = state.w_ci | state.w_cb;
    state.w_Y = state.w_bX & ~state.w_ac;
    state.w_Y = state.w_Y & ~state.w_cx;
    state.w_Y = state.w_ci | state.w_Y;
    state.w_ck = state.w_ac | state.w_E;
    state.w_ck ^= state.w_aS;
    state.w_aS = state.w_ay & ~state.w_ac;
    // w_ay ^ (w_ay & ~w_ac) reduces to w_ay & w_ac.
    state.w_aS = state.w_ay ^ state.w_aS;
    state.w_aS = state.w_cx | state.w_aS;
    state.w_bk = state.w_E & ~state.w_ac;
    state.w_aS ^= state.w_bk;
    state.w_bk = state.w_ac | state.w_E;
    // w_E ^ (w_ac | w_E) reduces to w_ac & ~w_E.
    state.w_bk = state.w_E ^ state.w_bk;
    state.w_bk = state.w_bk & ~state.w_cx;
    state.w_bk ^= state.w_aW;
    state.w_aW = state.w_bf & ~state.w_ac;
    // w_bf ^ (w_bf & ~w_ac) reduces to w_bf & w_ac.
    state.w_aW = state.w_bf ^ state.w_aW;
    state.w_cz = state.w_cx | state.w_aW;
    state.w_cz ^= state.w_cu;
    state.w_cu = state.w_S & ~state.w_ac;
    state.w_cu = state.w_E ^ state.w_cu;
    state.w_b ^= state.w_cu;
    state.w_Y ^= state.w_b;
    state.w_cu = state.w_cx & state.w_cu;
    state.w_cu = state.w_bj ^ state.w_cu;
    state.w_cb = state.w_cu ^ state.w_cb;
    state.w_cb = state.w_cb & ~state.w_X;
    // w_S is overwritten here for the first time in the method and recycled several times. Earlier
    // reads saw the entry w_S, and it ends as ~w_ac.
    state.w_S = state.w_ac | state.w_S;
    state.w_S = state.w_ay ^ state.w_S;
    state.w_aV = state.w_S ^ state.w_aV;
    state.w_S = state.w_ac | state.w_ay;
    state.w_S = state.w_S & ~state.w_cx;
    state.w_S = state.w_s ^ state.w_S;
    state.w_S = state.w_ci | state.w_S;
    state.w_S = state.w_bk ^ state.w_S;
    state.w_cb = state.w_S ^ state.w_cb;
    // w_cb also absorbs w_aj before it is complemented.
    state.w_cb ^= state.w_aj;
    state.w_cb = ~state.w_cb;
    state.w_S = ~state.w_ac;
    state.w_bk = state.w_ay & ~state.w_ac;
    state.w_bk = state.w_bX ^ state.w_bk;
    state.w_bX = state.w_cx | state.w_bk;
    state.w_bX = state.w_aW ^ state.w_bX;
    state.w_bX = state.w_bX & ~state.w_ci;
    state.w_bX = state.w_M ^ state.w_bX;
    state.w_bk = state.w_bk & ~state.w_cx;
    state.w_bk = state.w_ck ^ state.w_bk;
    state.w_bk = state.w_bk & ~state.w_ci;
    state.w_bk = state.w_cz ^ state.w_bk;
    state.w_cz = state.w_bf & ~state.w_ac;
    state.w_cz = state.w_ag ^ state.w_cz;
    state.w_cg = state.w_cz ^ state.w_cg;
    state.w_cg = state.w_ci | state.w_cg;
    state.w_cg = state.w_aS ^ state.w_cg;
    state.w_cg = state.w_X | state.w_cg;
    state.w_cg = state.w_bX ^ state.w_cg;
    // Second update of w_j in this method. Its value now depends on the entry w_j, the w_cr result
    // folded in earlier, and w_cg.
    state.w_j = state.w_cg ^ state.w_j;
    // First overwrite of w_cx since it was accumulated, so every w_cx read above saw the
    // accumulated value.
    state.w_cx = state.w_cz & ~state.w_cx;
    state.w_cx = state.w_av ^ state.w_cx;
    state.w_cr = state.w_cx ^ state.w_cr;
    state.w_cr = state.w_cr & ~state.w_X;
    state.w_cr = state.w_bk ^ state.w_cr;
    state.w_br = state.w_cr ^ state.w_br;
    state.w_ay = state.w_ac | state.w_ay;
    state.w_ay = state.w_bf ^ state.w_ay;
    state.w_bt ^= state.w_ay;
    state.w_bt = state.w_bt & ~state.w_ci;
    state.w_bt = state.w_aV ^ state.w_bt;
    state.w_bt = state.w_X | state.w_bt;
    state.w_bt = state.w_Y ^ state.w_bt;
    state.w_bz = state.w_bt ^ state.w_bz;
    state.w_bz = ~state.w_bz;
    state.w_cB = state.w_p | state.w_cB;
    state.w_cB = state.w_cB & ~state.w_F;
    state.w_cB = state.w_aU ^ state.w_cB;
    state.w_n = state.w_cB ^ state.w_n;
    // w_G is accumulated from the w_aj-based chain ending in w_n. It then gates the w_y, w_aI,
    // w_cd and w_S combinations, updating w_L, w_aL, w_aF, w_bH, w_P, w_ap, w_aG and w_aX.
    state.w_G ^= state.w_n;
    state.w_cL = state.w_G | state.w_cL;
    state.w_cL ^= state.w_bT;
    state.w_L ^= state.w_cL;
    state.w_bH = state.w_G & ~state.w_bH;
    state.w_bH ^= state.w_g;
    state.w_bH = state.w_ci & ~state.w_bH;
    state.w_bW = state.w_G & state.w_bW;
    state.w_bW ^= state.w_aB;
    state.w_bW = state.w_bW & ~state.w_ci;
    state.w_cd = state.w_G & state.w_cd;
    state.w_cd = state.w_ci | state.w_cd;
    state.w_aZ = state.w_aZ | state.w_G;
    state.w_aZ ^= state.w_cn;
    state.w_aL = state.w_aZ ^ state.w_aL;
    state.w_aI = state.w_G & ~state.w_aI;
    state.w_aI ^= state.w_d;
    state.w_bW = state.w_aI ^ state.w_bW;
    state.w_aF = state.w_bW ^ state.w_aF;
    state.w_aF = ~state.w_aF;
    state.w_bH = state.w_aI ^ state.w_bH;
    state.w_bH ^= state.w_F;
    state.w_bH = ~state.w_bH;
    state.w_ah = state.w_G & state.w_ah;
    state.w_ah = state.w_cD ^ state.w_ah;
    state.w_cd = state.w_ah ^ state.w_cd;
    state.w_P ^= state.w_cd;
    state.w_ak = state.w_ak & ~state.w_G;
    state.w_ak = state.w_cH ^ state.w_ak;
    state.w_ap ^= state.w_ak;
    state.w_q = state.w_G & ~state.w_q;
    state.w_q = state.w_by ^ state.w_q;
    // Reads the accumulated w_ci before replacing it. w_aG then receives this gated value XORed
    // with w_bV.
    state.w_ci = state.w_q & ~state.w_ci;
    state.w_bV = state.w_G & ~state.w_bV;
    state.w_bV = state.w_aC ^ state.w_bV;
    state.w_ci = state.w_bV ^ state.w_ci;
    state.w_aG ^= state.w_ci;
    state.w_aX = state.w_aX &~ state.w_G;
    state.w_aX = state.w_at ^ state.w_aX;
    state.w_aX ^= state.w_p;
    state.w_aX = ~state.w_aX;
    state.w_cp = state.w_aj & state.w_cp;
    state.w_cp ^= state.w_cE;
    state.w_cE = state.w_cp & ~state.w_p;
    state.w_cE ^= state.w_bG;
    // Reads the entry w_F, which until here has served only as a gating input. The final w_F
    // reaches w_bK through w_aN.
    state.w_F = state.w_cE & ~state.w_F;
    state.w_cp = state.w_p | state.w_cp;
    state.w_cp ^= state.w_U;
    state.w_F ^= state.w_cp;
    state.w_aN ^= state.w_F;
    // w_bK is the last accumulated wire. The remaining lines combine it with w_be, w_aP, w_bs,
    // w_u, w_m and w_e to update w_l and w_aT.
    state.w_bK ^= state.w_aN;

    state.w_aN = state.w_be & ~state.w_bK;
    state.w_aR = state.w_aR & ~state.w_bK;
    state.w_aR ^= state.w_u;
    state.w_aR &= state.w_bs;
    state.w_F = state.w_aP & state.w_bK;
    state.w_cp = state.w_F & ~state.w_bs;
    state.w_cp = state.w_be & state.w_cp;
    state.w_cp = state.w_bC & ~state.w_cp;
    state.w_U = state.w_C & ~state.w_bK;
    state.w_U ^= state.w_u;
    // w_cE is taken from w_p before w_p is widened by w_be. So w_cE = (w_bs | w_bK) & ~w_be, while
    // w_p ends as w_bs | w_bK | w_be.
    state.w_p = state.w_bs | state.w_bK;
    state.w_cE = state.w_p & ~state.w_be;
    state.w_p = state.w_p | state.w_be;
    state.w_bG = state.w_u & ~state.w_bK;
    state.w_bG ^= state.w_ar;
    state.w_bG = state.w_bs & ~state.w_bG;
    state.w_aj = state.w_m & ~state.w_bK;
    state.w_aj ^= state.w_u;
    state.w_aj = state.w_bs | state.w_aj;
    state.w_aj ^= state.w_cc;
    state.w_aj = state.w_e & ~state.w_aj;
    state.w_at = state.w_bK | state.w_u;
    state.w_at ^= state.w_cc;
    state.w_ci = state.w_at & ~state.w_bs;
    state.w_ci ^= state.w_U;
    state.w_aR ^= state.w_at;
    state.w_aj ^= state.w_aR;
    state.w_aR = state.w_aP & ~state.w_bK;
    state.w_at = state.w_aR & ~state.w_bs;
    state.w_at ^= state.w_F;
    state.w_aN ^= state.w_at;
    state.w_at = state.w_be & state.w_aR;
    state.w_U = state.w_aR & ~state.w_bs;
    state.w_cC ^= state.w_U;
    state.w_cC &= state.w_bC;
    state.w_cC ^= state.w_cE;
    state.w_cC = state.w_cC & ~state.w_am;
    // w_aR, which held w_aP & ~w_bK, becomes (w_aP & ~w_bK) ^ w_bs ^ w_be.
    state.w_aR ^= state.w_bs;
    state.w_aR ^= state.w_be;
    state.w_cE = state.w_bK | state.w_cc;
    state.w_cE ^= state.w_u;
    state.w_U = state.w_bK | state.w_u;
    state.w_U ^= state.w_K;
    state.w_U &= ~ state.w_bs;
    state.w_bV = state.w_bK | state.w_m;
    state.w_bV ^= state.w_u;
    state.w_bV = state.w_bs & ~state.w_bV;
    state.w_bV ^= state.w_cc;
    state.w_bV &= state.w_e;
    state.w_aC = state.w_bK & ~state.w_bs;
    state.w_aC ^= state.w_F;
    state.w_K &= ~ state.w_bK;
    state.w_K = state.w_bs | state.w_K;
    state.w_K ^= state.w_cE;
    state.w_bV ^= state.w_K;
    // w_cc is widened only after its reads in w_aj, w_at, w_cE and w_bV above, so those saw w_m ^
    // w_u.
    state.w_cc |= state.w_bK;
    state.w_cc ^= state.w_m;
    state.w_U ^= state.w_cc;
    state.w_U &= state.w_e;
    state.w_U ^= state.w_ci;
    // The same w_U is split two ways: its AND with w_bu goes to w_l, and its OR with w_bu goes to
    // w_aT, each XORed with w_aj.
    state.w_ci = state.w_U & state.w_bu;
    state.w_ci ^= state.w_aj;
    state.w_l ^= state.w_ci;
    state.w_U = state.w_bu | state.w_U;
    state.w_U ^= state.w_aj;
    state.w_aT ^= state.w_U;
    state.w_bG ^= state.w_cc;
    state.w_bG = state.w_e & ~state.w_bG;
    // These are the last values w_cc and w_U hold on return: w_bs | w_bK and ~w_bK.
    state.w_cc = state.w_bs | state.w_bK;
    state.w_U = ~state.w_bK;
  }

}
