package unnamed;

/**
 * One round over the words of a shared CipherState. BitsliceRound, BitsliceRound2,
 * PermutationRound, RoundTransform and RoundTransform2 implement it.
 */
interface BlockTransform {

    void processBlock(byte[] input, byte[] output);
}
