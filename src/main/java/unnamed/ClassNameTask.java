/*
 * Builds text that describes a tile entity's class from TileEntity.resolve on that class, a tag
 * and the class's canonical name, and call() returns it.
 */
package unnamed;

class ClassNameTask implements CallableTask {
	
	final TileEntity tileEntity;
	
	ClassNameTask(TileEntity tileEntity) {
		this.tileEntity = tileEntity;
	}
	
    public String getName() throws Exception
    {
        return TileEntity.resolve(tileEntity.getClass()) + classNameTag + tileEntity.getClass().getCanonicalName();
    }
    
    private static final String classNameTag = "";

	@Override
	public Object call() throws Exception {
		return getName();
	}
}
