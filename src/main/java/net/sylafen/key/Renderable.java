package net.sylafen.key;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.output.ByteArrayOutputStream;

import unnamed.Notifier;

public abstract class Renderable extends Component {
	public List listeners = new ArrayList();

	protected String path;

	private static final String guardText;

	static {
		// xor-decodes the characters with a rotating key
		char[] chars = "".toCharArray();
		int index = 0;
		do {
			int key;
			switch (index % 7) {
				case 0:
					key = 80;
					break;
				case 1:
					key = 90;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 109;
					break;
				case 4:
					key = 30;
					break;
				case 5:
					key = 60;
					break;
				default:
					key = 63;
					break;
			}
			chars[index] = (char) (chars[index] ^ (5 ^ key));
			index++;
		} while (index < chars.length);
		guardText = new String(chars).intern();
	}
	
	Renderable() {
		
	}
	
	public Renderable(String path) {
		this();
		this.path = path;
		if(path.contains("")) {
			setName(path.substring(path.lastIndexOf("") + 1));
		} else {
			setName(path);
		}
	}
	
	/**
	 * Reads the entire input source to a byte array
	 * @param source stream to read
	 * @return byte array
	 * @throws IOException
	 */
	protected byte[] readStream(InputStream source) throws IOException {
		byte[] buffer = new byte[65565];

		ByteArrayOutputStream output = new ByteArrayOutputStream();
		int read = 0;
		while ((read = source.read(buffer, 0, buffer.length)) != -1) {
			output.write(buffer, 0, read);
		}
		output.flush();
		output.close();
		
		return output.toByteArray();
	}
	
	public void renderGroup(SceneNode info) {
		int seed = Triangle.getSeed();
		boolean proceed = dispatch(new RenderEvent(this, RenderPhase.PRE_RENDER_GROUP).withArgs(new Object[] {info, info}));
		if(seed != 0) {
			Notifier.post(guardText);
			return;
		}
		if(proceed)
			this.onRenderGroup(info);
		dispatch(new RenderEvent(this, RenderPhase.POST_RENDER_GROUP).withArgs(new Object[] {info, info}));
	}
	
	@Override
	public void update() {
		int seed = Triangle.getSeed();
		boolean proceed = dispatch(new RenderEvent(this, RenderPhase.PRE_RENDER_ALL));
		if(seed != 0)
			return;
		if(proceed)
			this.onUpdate();
		dispatch(new RenderEvent(this, RenderPhase.POST_RENDER_ALL));
	}
	
	protected abstract void onRenderGroup(SceneNode info);
	
	protected abstract void onUpdate();

	public abstract boolean dispatch(RenderEvent renderEvent);

}
