package dovi.tycoon.idle.decoration.construction.resources;

public final class R
{
	private R() {}

	public static final class string
	{
		public static final int app_name = 2131492903;

		private string() {}
	}

	public static final class style
	{
		public static final int BaseUnityTheme = 2131558561;
		public static final int UnityThemeSelector = 2131558682;
		public static final int UnityThemeSelector_Translucent = 2131558683;

		private style() {}
	}

	public static final class xml
	{
		public static final int network_security_config = 2131689472;

		private xml() {}
	}
}
