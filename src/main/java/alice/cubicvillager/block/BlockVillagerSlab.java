package alice.cubicvillager.block;

/**
 * スラブ状態の村人ブロック（未実装）。
 */
public class BlockVillagerSlab {

}
