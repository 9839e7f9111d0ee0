/*
 * Lists the three kinds of trade-list edit and maps them to and from the numbers 1, 2 and 3 used
 * on the wire.
 */
package alice.cubicvillager.network;

public enum UpdateRecipeMode {
	/**
	 * レシピの更新
	 */
	MODIFY,
	/**
	 * 新規レシピの追加
	 */
	ADD,
	/**
	 * レシピの削除
	 */
	DELETE;

	public int toNumber() {
		if(this == MODIFY) {
			return 1;
		} else if(this == ADD) {
			return 2;
		} else if(this == DELETE) {
			return 3;
		}
		throw new IllegalArgumentException("Unknown UpdateRecipeMode");
	}

	/**
	 * Any other number, such as 0 or 4, throws IllegalArgumentException.
	 */
	public static UpdateRecipeMode fromNumber(int num) {
		switch (num) {
		case 1:
			return MODIFY;
		case 2:
			return ADD;
		case 3:
			return DELETE;
		}
		throw new IllegalArgumentException("Unknown UpdateRecipeMode");
	}

}
